/*
 * Hosts an AdLoader child in a relative layout, with settings read from XML attributes or from
 * constructor arguments. Both constructors create the loader and then run setupLayout, which gives
 * it id 1 and pins it top-center; showAttribution anchors a temporary label to that id. Loading is
 * deferred: each time the window becomes visible while enabled is true, the public fields are
 * copied onto the loader and loadAd is called, so changes to those fields take effect on the next
 * visibility change.
 */
package torvozo.android.sdk;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BCADAdView extends RelativeLayout
{

	/*
	 Loaded from the XML attributes and handed to the ad loader
	 when the view becomes visible.
	 */
	public String accountId = "";
	public boolean enabled = true;
	public String sizeSpec = "320x50";
	public boolean debugMode = true;

	/*
	 * private member
	 * */
	private String applicationID = "";
	private String tag = "BCADAdView";
	private AdLoader adManager;
	private Context context;
	private String attributionText = "Ads by TorvoZo";
	

	public BCADAdView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public BCADAdView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		AdType adType = AdType.BCAD_TYPE_IMAGE;
		AdSize adSize = AdSize.BCAD_SIZE_320x50;

		// Load up everything set in our XML!
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				R.styleable.BCADAdView, defStyle, 0);

		// Styled attribute indices follow the BCADAdView styleable order: 0 account id, 1
		// application id, 2 ad type, 3 size mode, 4 custom size text, 5 enabled, 6 debug mode.
		if (attributes.getString(0) != null)
			this.accountId = attributes.getString(0);

		if (attributes.getString(1) != null)
			this.applicationID = attributes.getString(1);

		// Type value 1 selects text ads; 0 or any other value keeps the image default.
		if (attributes.getInt(2, 0) != 0)
		{

			if (attributes.getInt(2, 0) == 1)
				adType = AdType.BCAD_TYPE_TEXT;
		}

		// Size value 1 switches to a custom size whose spec text comes from index 4; with no text
		// there, the 320x50 default spec stays.
		if (attributes.getInt(3, 0) != 0)
		{
			if (attributes.getInt(3, 0) == 1)
			{
				adSize = AdSize.BCAD_SIZE_CUSTOM;

				if (attributes.getString(4) != null)
					this.sizeSpec = attributes.getString(4);
			}
		}

		if (!attributes.getBoolean(5, true))
			this.enabled = false;

		if (!attributes.getBoolean(6, true))
			this.debugMode = false;
		attributes.recycle();

		this.context = context;
		adManager = new AdLoader(context, adType, adSize);
		adManager.setApplicationID(applicationID);

		// Setting up presets according to XML
		setupLayout();
	}

	/**
	 * With this constructor the public fields keep their defaults, and no application id reaches
	 * the loader unless setApplicationID is called.
	 */
	public BCADAdView(Context context, AdType adType, AdSize adSize)
	{
		super(context);
		this.context = context;
		adManager = new AdLoader(context, adType, adSize);

		setupLayout();
	}

	private void setupLayout()
	{
		setLayoutParams(
				new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		RelativeLayout.LayoutParams rlParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
		rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
		// Id 1 is the anchor that the ALIGN_BOTTOM and ALIGN_RIGHT rules in showAttribution refer
		// to.
		adManager.setId(1);
		adManager.setLayoutParams(rlParams);

		addView(adManager);
	}

	/**
	 * Each call schedules another label: after 1 s it is added at the loader's bottom-right
	 * corner, stays fully shown for 2 s, fades over 1 s, and is removed at about 4 s.
	 */
	public final void showAttribution()
	{
		RelativeLayout.LayoutParams rlParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rlParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
		rlParams.addRule(RelativeLayout.ALIGN_RIGHT, 1);

		final TextView view = new TextView(context);
		view.setText(attributionText);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14f);
		view.setTextColor(Color.parseColor("#CCCCCC"));
		view.setLayoutParams(rlParams);

		// The Handler binds to the calling thread's Looper, so call this from a thread that has
		// one, normally the UI thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
			public void run()
			{
				AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
				fadeOut.setStartOffset(2000);
				fadeOut.setDuration(1000);

				fadeOut.setAnimationListener(new Animation.AnimationListener()
				{

					public void onAnimationStart(Animation animation)
					{

					}

					public void onAnimationRepeat(Animation animation)
					{

					}

					public void onAnimationEnd(Animation animation)
					{
						view.setVisibility(View.GONE);
						removeView(view);
					}
				});

				addView(view);
				view.startAnimation(fadeOut);
			}
		}, 1000);

	}

	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		// Checking if we have to show the Ad View or not
		if (visibility == View.VISIBLE && enabled)
		{
			adManager.accountId = this.accountId;
			adManager.sizeSpec = this.sizeSpec;
			adManager.enabled = this.enabled;
			adManager.debugMode = this.debugMode;
			adManager.parentView = this;

			adManager.loadAd();
		}
	}

	public void setApplicationID(String applicationID)
	{
		this.applicationID = applicationID;
		adManager.setApplicationID(this.applicationID);
	}
	
	
	/**
	 * Sets the listener on the underlying ad loader.
	 * 
	 * @param listener the listener to pass on
	 */
	public void setListener(AdListener listener)
	{
		adManager.setListener(listener);
	}
}

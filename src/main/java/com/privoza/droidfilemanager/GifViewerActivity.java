/*
 * Shows a GIF file, taken from the launching intent's data URI, in a GifView. Tapping the view
 * switches between a still cover frame and the animation. The lifecycle callbacks start the
 * analytics tracker, record a page view and stop the tracker.
 */
package com.privoza.droidfilemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ant.liao.GifView;
import com.privoza.lib.analytics.TrackerAnalyticsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class GifViewerActivity extends Activity{
	private GifView mGifView;
    /**
     * Records which mode the last tap chose; it starts true, so the first tap shows the cover.
     */
    private boolean showingAnimation = true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gifviewer);		
		Intent intent = getIntent();						
		// The path of the data URI is used as a local file path, so the intent must carry a URI
		// with a path.
		String fileName = intent.getData().getPath();		
		File file = new File(fileName);
				
        try {
			FileInputStream fis = new FileInputStream(file);
			mGifView = (GifView) findViewById(R.id.gifview);
	        mGifView.setGifImage(fis);
	        // Tapping toggles between the still cover frame and the animation
	        mGifView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (showingAnimation){
						mGifView.showCover();
						showingAnimation = false;
					}else{
						mGifView.showAnimation();
						showingAnimation = true;
					}					
				}
			});
		} catch (FileNotFoundException e) {
			// A missing file is only logged, so the view gets no image and no click listener.
			e.printStackTrace();
		}
	}
	
    @Override
    protected void onStart() {
      super.onStart();
      // Starting in onStart and stopping in onStop keeps each tracker session paired with the
      // visible period.
      TrackerAnalyticsHelper.startTracker(this);
    }
    @Override
    protected void onResume() {
      super.onResume();
      TrackerAnalyticsHelper.trackPageView(this, "/GifViewerActivity");
    }
    @Override
    protected void onStop() {
      super.onStop();
      TrackerAnalyticsHelper.stopTracker(this);
    }


}

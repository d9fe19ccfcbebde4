/*
 * Sizes an ImageView from the width it is offered and its drawable's intrinsic aspect ratio when
 * adjustViewBounds is on, then applies a minimum width and a maximum height. The overridden
 * setters record these limits so onMeasure can read them. Without adjustViewBounds or a drawable,
 * measurement falls back to ImageView.
 */
package com.dorrilia.adsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

	private boolean mAdjustViewBounds;
	/**
	 * -1 means no limit; onMeasure converts the stored values with dpToPx, so it reads them as dp
	 * counts.
	 */
	private int mMinWidth=-1;
    private int mMaxHeight=-1;
	public AspectRatioImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AspectRatioImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	@Override
	public void setAdjustViewBounds(boolean adjustViewBounds) {
		super.setAdjustViewBounds(adjustViewBounds);
		mAdjustViewBounds = adjustViewBounds;
	}

	@Override
	public void setMinimumWidth(int minWidth) {
		super.setMinimumWidth(minWidth);
		mMinWidth = minWidth;
	}

	@Override
	public void setMaxHeight(int maxHeight) {
		super.setMaxHeight(maxHeight);
		mMaxHeight = maxHeight;
	}

	private static float dpToPx(int dp, Context ctx) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, ctx.getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if(mAdjustViewBounds && ( getDrawable()!=null)){
			int ih = getDrawable().getIntrinsicHeight();
			int iw = getDrawable().getIntrinsicWidth();
	        // Both sides start at the offered width and the shorter side is scaled: width 300 with
	        // a 200x100 drawable gives 300x150, and with a 100x200 drawable gives 150x300.
	        int bw=widthSize;
	        int bh=widthSize;
	        if (iw>ih)
	            bh=bw*ih/iw;      
	        else
	            bw=bh*iw/ih;
	        // The later check wins: for tall drawables the maximum height overrides the minimum
	        // width, and for wide or square ones the minimum width overrides the maximum height.
	        if (iw<ih){
	        
	            if(mMinWidth>0 && bw<dpToPx(mMinWidth, getContext()) ){
	                bw=(int) dpToPx(mMinWidth, getContext());
	                bh=bw*ih/iw;
	            }
	            if(mMaxHeight>0 && bh>dpToPx(mMaxHeight, getContext()) ){
	                bh=(int) dpToPx(mMaxHeight, getContext());
	                bw=bh*iw/ih;
	            }        
	        }else{
	        
	            if(mMaxHeight>0 && bh>dpToPx(mMaxHeight, getContext()) ){
	                bh=(int) dpToPx(mMaxHeight, getContext());
	                bw=bh*iw/ih;
	            } 
	            if(mMinWidth>0 && bw<dpToPx(mMinWidth, getContext()) ){
	                bw=(int) dpToPx(mMinWidth, getContext());
	                bh=bw*ih/iw;
	            }
	        
	        }
	        // The height spec is never consulted on this path.
	        setMeasuredDimension(bw,bh);
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}     
	}
}

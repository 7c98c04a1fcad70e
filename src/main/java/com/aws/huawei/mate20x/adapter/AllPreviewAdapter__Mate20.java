/*
 * Supplies a view pager with one page per drawable id passed to the constructor, each page showing
 * that drawable in the preview row's image view. The pager asks getCount for the page total, calls
 * instantiateItem to inflate and attach a page, and uses the returned view as that page's key.
 * isViewFromObject matches by identity, and destroyItem detaches the same view.
 */
package com.aws.huawei.mate20x.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.aws.huawei.mate20x.R;

public class AllPreviewAdapter__Mate20 extends PagerAdapter{
	   Context mContext;
	    LayoutInflater mInflater;
	    
	    /**
	     * Drawable ids in page order; position n shows mResource[n].
	     */
	    int[] mResource;
	    public AllPreviewAdapter__Mate20(Context context, int[] resources) {

	        mContext = context;
	        this.mResource = resources;
	        mInflater = (LayoutInflater) mContext
	                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	      
	    }
	  
	    @Override
	    public int getCount() {
	        return mResource.length;
	    }
	  
	    @Override
	    public boolean isViewFromObject(View view, Object object) {
	        // Each page is keyed by its own inflated view, so identity comparison suffices.
	        return view == object;
	    }
	  
	    @Override
	    public Object instantiateItem(ViewGroup container, int position) {
	    	    
	    	View itemView = null;
	    	try{
	        // attachToRoot is false, so the page is added exactly once, by the explicit addView
	        // below.
	        itemView = mInflater.inflate(R.layout.all_preview_row, container,
	                false);
	        
	        ImageView img = itemView
	                .findViewById(R.id.image_preview);
	        
	        img.setImageResource(mResource[position]);
	        
	        container.addView(itemView);
	    	}catch(Exception e){
	    		e.printStackTrace();
	    	}

	        return itemView;
	    }
	  
	    @Override
	    public void destroyItem(ViewGroup container, int position, Object object) {
	        // Detaches the page view that instantiateItem attached for this position.
	        container.removeView((RelativeLayout) object);
	  
	    }

}

/*
 * An icon-and-label view for the like count and liked state of the social service bound to a key.
 * bindId creates the service, asks ChatOpener to load its entity, and lets LikeDataListener report
 * back. bindService reuses an existing service and shows its current entity at once. LikeManager
 * caches services by key, so the first view for a key loads it and later views reuse it.
 * updateState ignores any entity that is not the service's current one.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.R;
import com.umeng.socialize.bean.LIKESTATUS;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;

public class UMLikeView extends ImageText {

	public enum ImageType {
		IMAGE_HEART, IMAGE_THUMBS_DOWN, IMAGE_THUMBS_UP		
	}
	
	
	
	/**
	 * Shared Instance 
	 *
	 */
	public static class LikeManager{
		/**
		 * Maps a key to the service from the first view bound to that key. Entries are only added.
		 */
		HashMap<String,UMSocialService> serviceCache = new HashMap<String, UMSocialService>();
		ImageType imageType;
		
		public LikeManager(ImageType type){
			imageType = type;
		}
		
		public void bindView(UMLikeView view, String uuid){
			// The first view for a key loads the data and adds its service to the cache. Later
			// views take the cached service.
			if(!serviceCache.containsKey(uuid)){
				view.bindId(uuid, imageType);
				serviceCache.put(uuid, view.getService());
				
			}else{
				view.bindService(serviceCache.get(uuid), imageType);
			}
		}
	}
	
	
	UMSocialService socialService;
	/**
	 * Set to false when refresh starts, and to true once updateState accepts an entity.
	 */
	boolean loaded;
	ImageType imageType;

	public UMLikeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UMLikeView(Context context) {
		super(context);
	}
	
	public boolean isLiked(com.umeng.socialize.bean.ar entity) {
		return entity.i() == LIKESTATUS.LIKE;
	}

	public void refresh() {
		loaded = false;
		// LikeRefreshListener hands the refreshed entity back to this view.
		socialService.a(getContext(), new LikeRefreshListener(this));
	}

	public void updateState(com.umeng.socialize.bean.ar entity){
		// Compared by identity, so a reply meant for another service, or an outdated entity,
		// leaves the view unchanged.
		if (entity!=socialService.f()) {			
			return;
		}
		loaded = true;
		//present like counts
		setLabel(String.format("%d", entity.g()));
		//present thumb image based on state
		setIcon(getIconRes(imageType, isLiked(entity)));		
	}
	
	int getIconRes(ImageType type, boolean liked){
		switch (type) {
		case IMAGE_HEART:
		case IMAGE_THUMBS_DOWN:
		case IMAGE_THUMBS_UP:
			break;
		}
		// all image types share the heart icons
		return liked ? R.drawable.like : R.drawable.unlike;
	}
	

	public void bindId(final String uuid, ImageType type) {
		this.imageType = type;
		socialService = com.umeng.socialize.controller.a.a(uuid);
		// LikeDataListener hands the loaded entity to this view.
		ChatOpener.loadEntity(socialService, getContext(), new LikeDataListener(this));
		setOnClickListener(new LikeClickListener(this));
	}
	
	public void bindService(UMSocialService service, ImageType type){
		this.socialService =  service;
		this.imageType = type;
		// The view updates at once from the service's current entity, which the first view for
		// this key may already have loaded.
		updateState(service.f());
		
		this.setOnClickListener(new BoundLikeClickListener(this));
	}
	
	public UMSocialService getService(){
		return socialService;
	}

	public static UMLikeView createLarge(Context context, String key,ImageType imageType) {
		UMLikeView v = new UMLikeView(context);
		// The service is bound before styling, so the load starts when the view is created.
		v.bindId(key, imageType);
		v.setLayoutType(1);
		int size = AppUtils.getDimen(R.dimen.dp35);
		v.setIconSize(size, size);
		v.setLabelColor(AppUtils.getColor(R.color.font_zheng_wen2));
		v.setLabelSize(AppUtils.getDimen(R.dimen.sp14));
		return v;
	}

	public static UMLikeView createSmall(Context context, String key,ImageType imageType) {
		UMLikeView v = new UMLikeView(context);
		v.bindId(key, imageType);
		v.setLayoutType(0);
		int size = AppUtils.getDimen(R.dimen.dp25);
		v.setIconSize(size, size);
		v.setLabelColor(AppUtils.getColor(R.color.white));
		v.setLabelSize(AppUtils.getDimen(R.dimen.sp14));
		// Integer division gives one fifth of the icon size, for example 52 pixels gives 10 pixels
		// of padding.
		int space = size * 1 / 5;
		v.setPadding(space, space, space, space);
		return v;
	}

	
}

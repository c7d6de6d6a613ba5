/*
 * Describes one image by id and path, storing the path twice: with PathConstants.FILE_PREFIX in
 * filePath and without it in absolutePath.
 */
package com.lorravex.bean;

import java.io.Serializable;

import unnamed.PathConstants;

public class PhotoInfo implements Serializable{
	
    // 图片id
    public Long imageId;

    // 图片的路径
    public String filePath;
    
    // 去掉前缀的路径
    public String absolutePath;
    
    public int position;
    
    public String thumbnail_url;
    
    public String image_url;
    
    public String uploadPath;
    
    public PhotoInfo(String prdSpecPath){
    	// Uses id 0 for a path that comes without an image id.
    	this(0,prdSpecPath);
    }
    
	/**
	 * Leaves every field at its Java default, with imageId null.
	 */
	public PhotoInfo() {
	}
    
    public PhotoInfo(long imageId,String prdSpecPath){
    	this.imageId = imageId;
    	// A path that contains the prefix is kept as filePath, and absolutePath drops its first
    	// FILE_PREFIX.length() characters. Any other path, such as /sdcard/a.jpg, gets the prefix
    	// put in front for filePath, while absolutePath stays /sdcard/a.jpg.
    	if(prdSpecPath.contains(PathConstants.FILE_PREFIX)){
    		filePath = prdSpecPath;
    		absolutePath = prdSpecPath.substring(PathConstants.FILE_PREFIX.length());
    	}else{
    		filePath = PathConstants.FILE_PREFIX+prdSpecPath;
    		absolutePath = prdSpecPath;
    	}
    }

}

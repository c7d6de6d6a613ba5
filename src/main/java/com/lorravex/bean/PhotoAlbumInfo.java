/*
 * Describes one photo album through public fields; addPhotoCount raises the photo count by one per
 * call.
 */
package com.lorravex.bean;

import java.io.Serializable;

public class PhotoAlbumInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	public int imageId;

	// 相册名称
	public String nameAlbum;

	// 相册封面照片的路径
	public String pathFile;

	// 相册张数
	public int photoCount;

	public void addPhotoCount() {
		photoCount++;
	}
}

/*
 * Owns one DownloadWorker that each constructor starts immediately, and passes add, cancel,
 * cancel-all and query straight to it, returning the worker's integer results; release stops it
 * and clears the field.
 */
package unnamed;

import com.thin.downloadmanager.DownloadRequest;

public class DownloadHelper {

	private DownloadWorker downloader;

	public DownloadHelper(){
		downloader=new DownloadWorker();
		downloader.start();
	}

	public DownloadHelper(int maxCount){
		downloader=new DownloadWorker(maxCount);
		downloader.start();
	}

	public int add(DownloadRequest request){
		if(request==null){
			throw new IllegalArgumentException("DownloadRequest cannot be null");
		}
		return downloader.add(request);
	}

	public int cancel(int downloadRequestId){
		return downloader.cancel(downloadRequestId);
	}

    public void cancelAll() {
        downloader.cancelAll();
    }

    public int query(int downloadRequestId){
		return downloader.query(downloadRequestId);
	}
	
	/**
	 * Call release last: after it the worker field is null.
	 */
	public void release(){
		if(downloader!=null){
			downloader.release();
			downloader=null;
		}
	}
	
	
}

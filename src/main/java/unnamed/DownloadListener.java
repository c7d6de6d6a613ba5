/*
 * Callback contract for one download's progress, completion and failure, each keyed by download
 * id.
 */
package unnamed;

public interface DownloadListener {

	/**
	 * 下载进度更新
	 */
	void onProgress(int downloadId,long downloadBytes,int progress);

	void onDownloadComplete(int downloadId);

	void onDownloadFailed(int downloadId,int errorCode,String errorMessage);

}

package unnamed;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载回调（开始、失败、完成、取消）
 */
public interface ImageLoadCallback extends ImageLoadingListener {
}

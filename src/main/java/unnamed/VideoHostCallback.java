/*
 * Lets a video host pass on activity results and install a listener for user state changes.
 */
package unnamed;

import android.content.Intent;

import com.tencent.tbs.video.interfaces.IUserStateChangedListener;

public interface VideoHostCallback {
	
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void setUserStateListener(IUserStateChangedListener listener);

}

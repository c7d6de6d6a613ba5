/*
 * setTorch receives true to switch the torch on and false to switch it off.
 */
package unnamed;

/**
 * 闪光灯开关回调
 */
public interface TorchCallback {

    void setTorch(boolean on);
}

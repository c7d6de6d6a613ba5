// Stand-in for the Tencent X5 video listener type: the app only passes it along, so it has no members here.
package com.tencent.tbs.video.interfaces;

public interface IUserStateChangedListener {
}

package unnamed;

/**
 * 事件：登录过期或在其他设备登录
 */
public class LoginExpiredEvent {
}

package unnamed;

/**
 * 事件：提现消息通知
 */
public class TakeCashEvent {
}

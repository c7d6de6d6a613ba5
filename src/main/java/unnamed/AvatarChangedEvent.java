package unnamed;

/**
 * 事件：头像已更新
 */
public class AvatarChangedEvent {
}

package unnamed;

/**
 * 事件：回到主界面
 */
public class GoMainEvent {
}

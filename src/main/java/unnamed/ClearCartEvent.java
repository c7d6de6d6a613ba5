package unnamed;

/**
 * 事件：清空已选商品
 */
public class ClearCartEvent {
}

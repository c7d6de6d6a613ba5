/*
 * Holds the parsed data member; if the body lacks it, data stays null and JsonResponse.getData
 * returns null.
 */
package unnamed;

/**
 * 不同的接口返回结构类型不同,通过继承jsonResponse并加上泛型T实现数据封装
 * 使用的时候T对应的其实是你真正希望的数据比如List<Client>或Client
 * {
 * "data":T
 * }
 */
public class DataWrapper<T>
{
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

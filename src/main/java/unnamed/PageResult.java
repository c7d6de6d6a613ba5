/*
 * Plain holder for one page of results plus its paging counters, used as the data type of the
 * paged responses; nothing here computes or cross-checks the values.
 */
package unnamed;

import java.util.List;

/**
 * 分页结果
 *
 */
public class PageResult<T> {
    /**
     * 总页数
     */
    private Integer totalPageCount;
    /**
     * 总记录数
     */
    private Integer totalCount;
    /**
     * 页码,表示当前第几页
     */
    private Integer pageNo;
    /**
     * 页大小,一页显示多少条记录
     */
    private Integer pageSize;

    /**
     * 结果集条数
     */
    private Integer resultSize;

    /**
     * 结果集
     */
    private List<T> result;

    /**
     * 是否有下一页
     */
    private boolean hasNextPage = false;

    /**
     * 是否有上一页
     */
    private boolean hasPreviousPage = false;

    /**
     * The count fields are boxed Integers, so each getter returns null when the value was never
     * set, and unboxing that null into an int throws NullPointerException.
     */
    public Integer getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(Integer totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getResultSize() {
        return resultSize;
    }

    public void setResultSize(Integer resultSize) {
        this.resultSize = resultSize;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object; resultSize
     * is not updated from it.
     */
    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }

    /**
     * Unlike the counters, the two page flags are primitives and read false until set.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }
}

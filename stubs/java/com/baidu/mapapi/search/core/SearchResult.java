// Stand-in for the Baidu Map SDK search (com.baidu.mapapi.search.core.SearchResult), which is not served
// here: the outcome of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}

// Stand-in for the Baidu Map SDK search (com.baidu.mapapi.search.poi.PoiDetailResult), which is not served here.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}

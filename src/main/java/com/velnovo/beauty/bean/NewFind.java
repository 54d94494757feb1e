/*
 * Holds one page of author profiles with the usual result, count, page and timestamp Strings.
 */
package com.velnovo.beauty.bean;

import java.util.List;

/**
* 美人枟
*/
public class NewFind {
	public String result;
	public String count;
	public String count_total;
	public String page;
	public String ts;

	public List<NewAuthor> authors;
}

/*
 * Holds one block of mixed content: its kind, its content, and the compressed preview's width and
 * height in pixels, kept as Strings.
 */
package com.velnovo.beauty.bean;

import java.io.Serializable;

/**
 * 文本部分
 */
public class Sections implements Serializable{
	public String kind;
	public String content;
//	预览图压缩后的宽度像素
	public String width;
//	预览图压缩后的高度像素
	public String height;
}

/*
 * Groups the types for classification results under one outer class, with Posts nested inside.
 */
package com.velnovo.beauty.entity;

/**
 * 分类结果
 */
public class ClassifyPosts {

	public static class Posts {
	}
}

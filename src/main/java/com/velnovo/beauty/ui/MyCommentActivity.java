package com.velnovo.beauty.ui;

/**
 * 我的评论 (旧版"我的"页进入): 就是 MyMessageActivity 列出的当前用户的评论
 */
public class MyCommentActivity extends MyMessageActivity {
}

/*
 * Holds one comment on a community post: id, author id, nickname and role, the comment it replies
 * to, a date, and the body as a list of Section segments. It is Serializable, so its Section
 * elements must stay Serializable too. Every field has a setter, but parentId and parentNickName
 * have no getters.
 */
package com.velnovo.beauty.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 美吧帖子的评论
 */
public class SnsItemBeautyCommentsBean implements Serializable {
	private String id;
	private String authorId;
	private String authorNickName;
	private String authorAuthor;
	private String role;
	/**
	 * parent, parentId and parentNickName describe the comment being replied to; all may be null
	 * for a top-level comment.
	 */
	private String parent;
	private String parentId;
	private String parentNickName;
	/**
	 * Kept as a plain string; no date format is parsed or checked here.
	 */
	private String date;
	private List<Section> section;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getAuthorNickName() {
		return authorNickName;
	}

	public void setAuthorNickName(String authorNickName) {
		this.authorNickName = authorNickName;
	}

	public String getAuthorAuthor() {
		return authorAuthor;
	}

	public void setAuthorAuthor(String authorAuthor) {
		this.authorAuthor = authorAuthor;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	/**
	 * Write-only from Java: there is no getParentId, so the value is readable only by reflection.
	 */
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setParentNickName(String parentNickName) {
		this.parentNickName = parentNickName;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public List<Section> getSection() {
		return section;
	}

	/**
	 * Body segments in display order; the list is stored as given and stays null if never set.
	 */
	public void setSection(List<Section> section) {
		this.section = section;
	}
}

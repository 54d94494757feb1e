/*
 * Holds one post of any type with its counters, the like and favorite state, body sections,
 * videos, tags, nested posts, embedded comments, question info, permissions and trial info. Most
 * fields are read-only. Setters exist only for a few values the client changes locally, such as
 * view and comment counts, favorite state, tags and update time. Three helper methods turn trial
 * status strings into display booleans through TrialStatus and UserTrialStatus.
 */
package com.velnovo.beauty.bean.base;

import android.databinding.BaseObservable;

import com.velnovo.beauty.ui.trial.TrialStatus;
import com.velnovo.beauty.ui.trial.UserTrialStatus;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子 (视频、美圈、问答、活动、试用、报告...)
 */
public class Post extends BaseObservable implements Serializable {

    private int id;
    /**
     * 帖子类型: video, activity, question, circle, cosmetic, report, trial ...
     */
    private String type;
    private String title;
    private List<String> title_prefixes;
    private String content;
    private String created_at;
    private String updated_at;
    /**
     * Id of the parent post; it reads 0 when unset.
     */
    private int parent_id;
    private Cover cover;
    private User author;
    private int views_count;
    private int likes_count;
    private int comments_count;
    private int favorites_count;
    private boolean has_liked;
    private boolean has_favorited;
    private List<Section> sections;
    private List<Video> videos;
    private List<Tag> tags;
    /**
     * Nested posts are also Post, so Java serialization walks these lists recursively.
     */
    private List<Post> subposts;
    private List<Post> recommended_posts;
    /**
     * An embedded page of comments with its own has_more_pages flag.
     */
    private Comments comments;
    private Question question;
    private Rights rights;
    /**
     * Trial details for trial posts; the helper methods below take status strings as arguments
     * rather than reading this field.
     */
    private Trial trial;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTitle_prefixes() {
        return title_prefixes;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    /**
     * There is no getter for updated_at, so it is only ever written here.
     */
    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getParent_id() {
        return parent_id;
    }

    public Cover getCover() {
        return cover;
    }

    public User getAuthor() {
        return author;
    }

    public int getViews_count() {
        return views_count;
    }

    public void setViews_count(int views_count) {
        this.views_count = views_count;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getComments_count() {
        return comments_count;
    }

    /**
     * Only stores the count; no notifyPropertyChanged call is made.
     */
    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public int getFavorites_count() {
        return favorites_count;
    }

    public boolean isHas_liked() {
        return has_liked;
    }

    public boolean isHas_favorited() {
        return has_favorited;
    }

    public void setHas_favorited(boolean has_favorited) {
        this.has_favorited = has_favorited;
    }

    public List<Section> getSections() {
        return sections;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<Post> getSubposts() {
        return subposts;
    }

    public List<Post> getRecommended_posts() {
        return recommended_posts;
    }

    public Comments getComments() {
        return comments;
    }

    public Question getQuestion() {
        return question;
    }

    public Rights getRights() {
        return rights;
    }

    public Trial getTrial() {
        return trial;
    }

    /**
     * 用户是否已申请该试用 (试用列表按钮显示"已申请"/"立即申请")
     *
     * @param userStatus trial.user_status
     */
    public boolean isApplied(String userStatus) {
        // Maps the string through UserTrialStatus.getTrialStatus and returns true for every mapped
        // status except NOT_APPLY.
        return UserTrialStatus.getTrialStatus(userStatus) != UserTrialStatus.NOT_APPLY;
    }

    /**
     * 试用是否在申请中 (申请按钮只在申请中显示)
     *
     * @param trialStatus trial.status
     */
    public boolean canApply(String trialStatus) {
        // True only when the mapped campaign status is APPLYING.
        return TrialStatus.getTrialStatus(trialStatus) == TrialStatus.APPLYING;
    }

    /**
     * 我的试用记录: 申请期已过时显示申请时间, 申请中时显示截止时间
     *
     * @param trialStatus trial.status
     */
    public boolean isAlreadyApply(String trialStatus) {
        // The exact negation of canApply for the same string: true for every mapped status other
        // than APPLYING.
        return TrialStatus.getTrialStatus(trialStatus) != TrialStatus.APPLYING;
    }
}

/*
 * Carries the fields of one message list entry as plain mutable values, each with a getter and
 * setter that store and return it unchanged, with no checks or conversion. Unset int fields read
 * as 0 and unset String fields as null, so callers cannot tell an absent number from a real zero
 * and must handle null text themselves.
 */
package com.selnelor.ui.message.fragment.bean;

public class MessageListItemBean {

    private String content;
    private String title;
    private String cover;
    /**
     * Kept as an unparsed string; any date parsing or formatting happens outside this class.
     */
    private String create_time;
    private String model_title;
    /**
     * fanser is an int while fans_header and fans_name are strings; the three are stored
     * independently.
     */
    private int fanser;
    private String fans_header;
    private String fans_name;
    private int from_id;
    /**
     * Kept as an int, not a boolean; no value is interpreted here, so callers decide what each
     * number means.
     */
    private int isMutualFollow;
    private String model_cover;
    private int id;
    private int model_pk;
    /**
     * head_url and nick_name are stored exactly as given; no URL or name check takes place.
     */
    private String head_url;
    private String nick_name;
    private String msg_flag_word;
    /**
     * A second timestamp string beside create_time; the two are separate fields, and setting one
     * leaves the other untouched.
     */
    private String created_at;
    /**
     * product_pk and model_pk are independent ints; neither setter clears or checks the other.
     */
    private int product_pk;
    /**
     * product_type is free text with no fixed set of values enforced here.
     */
    private String product_type;

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModel_title() {
        return model_title;
    }

    public void setModel_title(String model_title) {
        this.model_title = model_title;
    }

    public int getFanser() {
        return fanser;
    }

    public void setFanser(int fanser) {
        this.fanser = fanser;
    }

    public String getFans_header() {
        return fans_header;
    }

    public void setFans_header(String fans_header) {
        this.fans_header = fans_header;
    }

    public String getFans_name() {
        return fans_name;
    }

    public void setFans_name(String fans_name) {
        this.fans_name = fans_name;
    }

    public int getIsMutualFollow() {
        return isMutualFollow;
    }

    public void setIsMutualFollow(int isMutualFollow) {
        this.isMutualFollow = isMutualFollow;
    }

    public String getModel_cover() {
        return model_cover;
    }

    public void setModel_cover(String model_cover) {
        this.model_cover = model_cover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getModel_pk() {
        return model_pk;
    }

    public void setModel_pk(int model_pk) {
        this.model_pk = model_pk;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }


    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMsg_flag_word() {
        return msg_flag_word;
    }

    public void setMsg_flag_word(String msg_flag_word) {
        this.msg_flag_word = msg_flag_word;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getProduct_pk() {
        return product_pk;
    }

    public void setProduct_pk(int product_pk) {
        this.product_pk = product_pk;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}

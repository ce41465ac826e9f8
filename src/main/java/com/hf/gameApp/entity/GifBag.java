/*
 * One gift bag as the gift screens get it: the game icon, name, content, rules and use, its code
 * and claim flag, the remaining and total counts, and its grounding and undercarriage times. Only
 * the code, remain and is_get have setters, so these are the only fields a screen can change after
 * the bag has been filled.
 */
package com.hf.gameApp.entity;

public class GifBag {

    private String game_icon;
    private String gift_bag_code;
    private String gift_content;
    private String gift_id;
    /**
     * A nested bean holding one long rather than a bare number, so the time is read as
     * getGrounding_time().getTime(); it stays null until filled, and undercarriage_time works the
     * same way.
     */
    private GifBag.GroundingTimeBean grounding_time;
    private int id;
    private String name;
    private String regulation;
    private int remain;
    private int total;
    private GifBag.UndercarriageTimeBean undercarriage_time;
    private String use_way;
    /**
     * Kept as a string, not a boolean, so callers compare its text.
     */
    private String is_get;

    public String getGame_icon() {
        return game_icon;
    }

    public String getGift_bag_code() {
        return gift_bag_code;
    }

    public void setGift_bag_code(String gift_bag_code) {
        this.gift_bag_code = gift_bag_code;
    }

    public String getGift_content() {
        return gift_content;
    }

    public String getGift_id() {
        return gift_id;
    }

    public GifBag.GroundingTimeBean getGrounding_time() {
        return grounding_time;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegulation() {
        return regulation;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getTotal() {
        return total;
    }

    public GifBag.UndercarriageTimeBean getUndercarriage_time() {
        return undercarriage_time;
    }

    public String getUse_way() {
        return use_way;
    }

    public String getIs_get() {
        return is_get;
    }

    public void setIs_get(String is_get) {
        this.is_get = is_get;
    }

    public static class GroundingTimeBean {

        private long time;

        public long getTime() {
            return time;
        }
    }

    public static class UndercarriageTimeBean {

        private long time;

        public long getTime() {
            return time;
        }
    }
}

package com.example.administrator.teacherclient.bean.homework.interact;

import android.icu.text.Transliterator;

public class Entity implements Comparable<Entity> {

    private String nick;
    private String huanxinId;
    private static Transliterator toLatin;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    /**
     * The display name; callers read it as the name too.
     */
    public String getName() {
        return nick;
    }

    /**
     * The nick in upper-case Latin letters (Chinese characters by their pinyin), for the A-Z index;
     * "#" when the nick gives no letter.
     */
    public String getPinyin() {
        if (toLatin == null) {
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        String s = nick == null ? "" : toLatin.transliterate(nick).trim();
        return s.isEmpty() || s.charAt(0) < 'A' || s.charAt(0) > 'Z' ? "#" + s : s;
    }

    @Override
    public int compareTo(Entity o) {
        return getPinyin().compareTo(o.getPinyin());
    }
}

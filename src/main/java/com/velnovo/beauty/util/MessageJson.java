/*
 * Converts the message array of a parsed JSON object into a list of message entities, one per
 * element in array order.
 */
package com.velnovo.beauty.util;

import com.velnovo.beauty.entity.Message;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *
 * <pre>
 *     desc  : 消息数据解析
 * </pre>
 */

public class MessageJson {
    // 截取出所需要的数据
    public static ArrayList<Message.Messages> getMessagesJson(JSONObject jsObj){
        // The list is created inside the try before any lookup, and any exception is caught. A
        // missing message key therefore gives an empty list, and a bad element gives the entries
        // before it, rather than null.
        ArrayList<Message.Messages> messages= null;
        try {
            messages = new ArrayList<Message.Messages>();
            JSONArray arr = jsObj.getJSONArray("message");
            for (int i = 0; i <arr.length() ; i++) {
                    int id = arr.getJSONObject(i).getInt("id");
                    int userid= arr.getJSONObject(i).getInt("userid");
                    String user_nicename = arr.getJSONObject(i).getString("user_nicename");
                    // The avatar value is read into avtar and stored with setAvatar, and timestamp
                    // is kept as the raw string.
                    String avtar = arr.getJSONObject(i).getString("avatar");
                    String msg = arr.getJSONObject(i).getString("message");
                    String time = arr.getJSONObject(i).getString("timestamp");
                    Message.Messages mess = new Message.Messages();
                    mess.setId(id);
                    mess.setUserid(userid);
                    mess.setUser_nicename(user_nicename);
                    mess.setAvatar(avtar);
                    mess.setMessage(msg);
                    mess.setTimestamp(time);
                    messages.add(mess);
            }

        return messages;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messages;
    }
}

/*
 * Drives a scripted deal by posting messages to the handler in Playing.handler. Each call to
 * dealNextCard or dealNextCardLogged advances one shared cursor and posts a 1013 message naming
 * the seat read from seats. Once the cursor passes the last of the 52 entries, it posts a bare
 * 1062 message instead. sendPlayCard posts a single fixed 1020 message carrying a card, seat and
 * hukam value. The cursor and counter are instance fields, so calls to either deal method move the
 * same position.
 */
package com.utils;

import android.app.Activity;
import android.os.Message;

import com.lorbelio.courtpiece.Playing;

import org.json.JSONObject;

public final class CardDealer {
    Activity activity;
    public String[] deckA = {"F-12-1", "S-14-0", "L-11-0", "K-10-0", "S-8-0", "L-13-0", "S-13-1", "S-11-0", "K-10-1", "K-9-0", "K-13-1", "S-11-1", "K-14-0"};
    public String[] deckB = {"F-14-0", "S-14-1", "L-8-0", "F-8-0", "S-12-0", "L-9-0", "S-12-1", "K-13-0", "F-11-0", "K-11-1", "L-12-1", "L-10-1", "F-11-1"};
    public String[] deckC = {"F-9-0", "S-13-0", "L-13-1", "F-12-0", "S-10-1", "L-12-0", "F-10-0", "F-13-1", "F-13-0", "K-11-0", "K-8-0", "K-14-1", "K-9-1"};
    public String[] deckD = {"F-10-1", "S-10-0", "L-9-1", "F-14-1", "S-9-0", "L-12-1", "S-9-1", "L-10-0", "F-9-1", "K-12-0", "L-14-0", "L-14-1", "K-12-1"};
    public String[] suits = {"F", "S", "L", "F", "S", "L", "S", "S", "F", "K", "L", "S", "K"};
    public int[] groups = {2, 1, 3, 1, 2, 1, 1, 2, 1, 4, 1, 3, 1};
    public int[] order = {1, 1, 2, 3, 2, 4, 5, 3, 6, 4, 7, 8, 9};
    int[] sequence = {1, 2, 1, 3, 1, 2, 1, 1, 2, 1, 4, 1, 3};

    /**
     * Seat posted for each deal step, read at the cursor position. It has exactly 52 entries,
     * matching the bound checked before reading. Each consecutive block of four holds seats 1 to 4
     * once, in a rotated order.
     */
    int[] seats = {1, 2, 3, 4, 2, 3, 4, 1, 1, 2, 3, 4, 3, 4, 1, 2, 1, 2, 3, 4, 2, 3, 4, 1, 1, 2, 3, 4, 1, 2, 3, 4, 2, 3, 4, 1, 1, 2, 3, 4, 4, 1, 2, 3, 1, 2, 3, 4, 3, 4, 1, 2};
    public int[] faceUp = {0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    public int[] hidden = {1, 0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1};
    public int[] jokerFlags = {0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 1, 1};
    public int[] teamIds = {0, 0, 0, 1, 0, 1, 1, 0, 2, 0, 2, 2, 2};

    /**
     * Counts every call to either deal method, including calls made after the deal ran out.
     * Because it moves in step with index, it always equals index plus one.
     */
    public int sentCount = 0;
    /**
     * Cursor into seats; starting at -1 makes the first call read seats[0].
     */
    int index = -1;

    public CardDealer(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends the same payload every time, and the event number appears twice: under en in the JSON
     * and as the Message what code. With no handler the message is dropped. A JSONException from
     * put is printed and nothing is sent.
     */
    public static void sendPlayCard() {
        try {
            JSONObject data = new JSONObject();
            data.put("card", "K-13-1");
            data.put("seat", 1);
            data.put("hukam", "K");
            data.put("cseat", 1);

            JSONObject msg = new JSONObject();
            msg.put("data", data);
            msg.put("en", 1020);

            Message message = new Message();
            message.what = 1020;
            message.obj = msg;
            if (Playing.handler != null)
                Playing.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counter and cursor advance before any check, so they move even when nothing is posted.
     * Trace: the 1st call uses index 0 and the 52nd uses index 51. The 53rd and every later call
     * post 1062 with no payload.
     */
    public final void dealNextCard() {
        sentCount += 1;
        index += 1;
        if (index >= 52) {
            Message message = new Message();
            message.what = 1062;
            if (Playing.handler != null)
                Playing.handler.sendMessage(message);
            return;
        }
        try {
            JSONObject data = new JSONObject();
            // hs, time and sf are the same constants on every step; only seat changes between
            // messages.
            data.put("hs", 0);
            data.put("time", 40000);
            data.put("sf", 0);
            data.put("seat", seats[index]);

            JSONObject msg = new JSONObject();
            msg.put("data", data);

            Message message = new Message();
            message.what = 1013;
            message.obj = msg;
            // With no handler the step is still used up, since index was already advanced.
            if (Playing.handler != null)
                Playing.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same steps as dealNextCard. The trigger value is not used.
     */
    public final void dealNextCardLogged(int trigger) {
        sentCount += 1;
        index += 1;
        if (index >= 52) {
            Message message = new Message();
            message.what = 1062;
            if (Playing.handler != null)
                Playing.handler.sendMessage(message);
            return;
        }

        try {
            JSONObject data = new JSONObject();
            data.put("hs", 0);
            data.put("time", 40000);
            data.put("sf", 0);
            data.put("seat", seats[index]);

            JSONObject msg = new JSONObject();
            msg.put("data", data);

            Message message = new Message();
            message.what = 1013;
            message.obj = msg;
            if (Playing.handler != null)
                Playing.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

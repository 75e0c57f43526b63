package com.galvalin.challenges.data.models;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Our Turn logic for our scoring mechanism each turn.
 *
 */

public class Turn {

    /**
     * Our score for P1
     */
    public static final String SCORE_P1 = "score1";

    /**
     * Our score for P2
     */
    public static final String SCORE_P2 = "score2";

    /**
     * The stage of the turn
     */
    public static final String STAGE_ID = "stageId";

    public int scoreP1;
    public int scoreP2;
    public int stageId;

    /**
     * Integer.MIN_VALUE marks a score that was never set, and unpersist keeps it when a key is
     * missing. stageId defaults to 0.
     */
    public Turn() {
        scoreP1 = Integer.MIN_VALUE;
        scoreP2 = Integer.MIN_VALUE;
    }

    /**
     * Converts our Turn data to JSON
     * @return
     *      The byte array representing the turn data.
     */
    public byte[] persist() {
        JSONObject retVal = new JSONObject();

        // If a put throws, the remaining keys are skipped and the partial object is still
        // returned.
        try {
            retVal.put(SCORE_P1, scoreP1);
            retVal.put(SCORE_P2, scoreP2);
            retVal.put(STAGE_ID, stageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String st = retVal.toString();

        Timber.d("==== PERSISTING\n" + st);

        // Produces UTF-8 JSON such as {"score1":5,"score2":-2147483648,"stageId":3}.
        return st.getBytes(Charset.forName("UTF-8"));
    }

    /**
     * unpersist from the JSON turn data and get the final scores.
     *
     * @param byteArray
     *      byte array
     * @return Turn
     */
    public static Turn unpersist(byte[] byteArray) {
        String st;

        // Null input gives a fresh Turn with unset scores, not null. Null is returned only when
        // UTF-8 decoding fails.
        if (byteArray == null) {
            Timber.d("Empty array---possible bug.");
            return new Turn();
        }

        try {
            st = new String(byteArray, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }

        Timber.d("====UNPERSIST \n" + st);

        Turn retVal = new Turn();

        // Malformed JSON or a non-integer value ends parsing at that point. Fields already read
        // are kept and the rest keep their defaults.
        try {
            JSONObject obj = new JSONObject(st);

            if (obj.has(SCORE_P1)) {
                retVal.scoreP1 = obj.getInt(SCORE_P1);
            }

            if (obj.has(SCORE_P2)) {
                retVal.scoreP2 = obj.getInt(SCORE_P2);
            }

            if(obj.has(STAGE_ID)) {
                retVal.stageId = obj.getInt(STAGE_ID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }
}

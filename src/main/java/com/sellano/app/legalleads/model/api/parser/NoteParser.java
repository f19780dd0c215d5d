/*
 * Converts note API responses into Note objects. Each public method uses the base initial parse
 * only for the ApiResponse wrapper, then parses the raw string again itself. It reads data.items,
 * which may be one note object or an array of notes; parseNoteItem instead reads a note from the
 * response's top level. getNoteFromJson maps a single note and converts second-based timestamps to
 * Dates.
 */
package com.sellano.app.legalleads.model.api.parser;

import com.sellano.app.legalleads.model.data.Note;
import com.sellano.app.legalleads.model.data.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteParser extends BaseApiParser {

    public static ApiResponse<List<Note>> parseNoteList(String rawResponse) throws JSONException {
        ApiResponse<List<Note>> response = initialParseWithoutCommonFields(rawResponse);
        List<Note> notes = parseNoteListItems(rawResponse);
        response.setData(notes);

        return response;
    }

    public static ApiResponse<Note> parseFirstItemFromNoteList(String rawResponse) throws JSONException {

        ApiResponse<Note> response = initialParseWithoutCommonFields(rawResponse);
        // get(0) throws IndexOutOfBoundsException when items is an empty array.
        Note note = parseNoteListItems(rawResponse).get(0);

        response.setData(note);

        return response;
    }

    public static ApiResponse<Note> parseNoteItem(String rawResponse) throws JSONException {
        ApiResponse<Note> response = initialParseWithoutCommonFields(rawResponse);

        // The note fields are read from the top level of the response, not from data.
        JSONObject response_data = new JSONObject(rawResponse);

        response.setData(getNoteFromJson(response_data));

        return response;
    }

    /**
     * items is tried first as an object, then as an array; a single object becomes a one-element
     * list.
     */
    private static List<Note> parseNoteListItems(String rawResponse) throws JSONException {
        List<Note> result = new ArrayList<>();
        JSONObject object_data = new JSONObject(rawResponse)
                .getJSONObject("data")
                .optJSONObject("items");

        JSONArray item_data = new JSONObject(rawResponse)
                .getJSONObject("data")
                .optJSONArray("items");

        if(object_data==null){
            for(int i=0; i<item_data.length(); i++) {
                Note note = getNoteFromJson(item_data.getJSONObject(i));

                result.add(note);
            }
        }
        else {
            Note note = getNoteFromJson(object_data);
            result.add(note);
        }
        return result;
    }

    private static Note getNoteFromJson(JSONObject item) throws JSONException {
        Note note = new Note();
        note.setId(item.optLong("note_id"));
        note.setNote(item.optString("note"));
        note.setLeadId(item.optString("lead_id"));
        // created_at and updated_at are seconds, multiplied by 1000 for Date's milliseconds: 1000
        // s becomes 1,000,000 ms. Missing values give the epoch.
        note.setCreatedOn(new Date(item.optLong("created_at") * 1000));
        note.setModifiedOn(new Date(item.optLong("updated_at") * 1000));
        // When created_by is present, both uid and name are required; getString throws
        // JSONException if either is absent.
        if(item.has("created_by")) {
            User user = new User();
            JSONObject createdBy = item.getJSONObject("created_by");
            note.setCreatedByUid(createdBy.getString("uid"));
            note.setCreatedByName(createdBy.getString("name"));
        }

        return note;
    }
}

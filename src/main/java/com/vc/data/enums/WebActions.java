package com.vc.data.enums;

import android.util.Pair;

import java.util.Locale;

/**
 * Actions of an app link. The scheme-specific part of the link has the form
 * {@code [//]action/id} (for example {@code //call/user@server}); the action keywords are the
 * same as the "do" command of the external-scheme service. UNKNOWN stands for anything else.
 */
public enum WebActions {
    CALL("call"),
    PROFILE("profile"),
    CHAT("chat"),
    CONFERENCE("conference"),
    BAN_ABUSE("ban_abuse"),
    BAN("ban"),
    UNBAN("unban"),
    ADD_TO_AB("add_to_addressbook"),
    REMOVE_FROM_AB("remove_from_addressbook"),
    HISTORY("history"),
    UNKNOWN("");

    private final String command;

    WebActions(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    /**
     * Splits a link's scheme-specific part into its action and id. The action is never null.
     *
     * @param ssp            everything after "scheme:"
     * @param callByDefault  when the part holds only an id (no known action keyword), true makes
     *                       it a call to that id, false gives UNKNOWN
     * @return the action and the id (null when the link has none)
     */
    public static Pair<WebActions, String> getWebActionCommand(String ssp, boolean callByDefault) {
        if (ssp == null) {
            return new Pair<>(UNKNOWN, null);
        }
        String rest = ssp;
        int query = rest.indexOf('?');
        if (query >= 0) {
            rest = rest.substring(0, query);
        }
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        while (rest.endsWith("/")) {
            rest = rest.substring(0, rest.length() - 1);
        }
        if (rest.isEmpty()) {
            return new Pair<>(UNKNOWN, null);
        }
        int slash = rest.indexOf('/');
        String head = slash >= 0 ? rest.substring(0, slash) : rest;
        String id = slash >= 0 ? rest.substring(slash + 1) : null;
        if (id != null && id.isEmpty()) {
            id = null;
        }
        String keyword = head.toLowerCase(Locale.US);
        for (WebActions action : values()) {
            if (action != UNKNOWN && action.command.equals(keyword)) {
                return new Pair<>(action, id);
            }
        }
        return new Pair<>(callByDefault ? CALL : UNKNOWN, rest);
    }
}

/*
 * Caches the username and password strings from a settings subdocument and writes changes back
 * through main under the "userSettings" section.
 */
package com.backend.cloudVersion1;

import org.bson.Document;

public class userSettings {
    private String username;
    private String password;
    private String classname;
    private Document sets;

    public userSettings(Document doc){
        classname = "userSettings";
        sets = doc;
        parse();
    }

    private void parse(){
        username = sets.getString("username");
        password = sets.getString("password");
    }

    public String getUsername(){
        return username;
    }

    public String getPassword(){
        return password;
    }

    /**
     * The local field changes first, so it stays changed even if main's write-back throws, for
     * example when no document has been downloaded.
     */
    public void updateUsername(String u){
        username = u;
        main.updateString(classname, "username", u);
    }

    public void updatePassword(String p){
        password = p;
        main.updateString(classname, "password", p);
    }
}

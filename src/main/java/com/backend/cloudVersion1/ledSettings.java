/*
 * Keeps ten LED strings read from the keys led0 through led9 and persists each change under the
 * "ledSettings" section through main.
 */
package com.backend.cloudVersion1;

import org.bson.Document;

public class ledSettings {
    private String[] leds;
    private String classname;
    private Document sets;

    public ledSettings(Document doc){
        leds = new String[10];
        classname = "ledSettings";
        sets = doc;
        parse();
    }

    public void parse(){
        for (int i = 0; i< leds.length; i++){
            leds[i] = sets.getString("led" + i);
        } 
    }

    /**
     * Valid indexes are 0 to 9; any other index throws ArrayIndexOutOfBoundsException.
     */
    public String getLed(int i){
        return leds[i];
    }

    public void updateLed(String value, int i){
        leds[i] = value;
        main.updateString(classname, "led"+i, value);
    }

}

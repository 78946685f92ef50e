/*
 * Holds four integer motor values read from a settings subdocument and writes each change back
 * through main. The constructor parses the given document once; each update method sets the cached
 * field first, then has main rewrite that key inside the "droneSettings" section of the loaded
 * document.
 */
package com.backend.cloudVersion1;

import org.bson.Document;

public class droneSettings {
    private int leftFront;
    private int rightFront;
    private int leftBack;
    private int rightBack;
    private String className;

    private Document sets;

    public droneSettings(Document doc){
        className = "droneSettings";
        sets = doc;
        parse();
    }

    /**
     * getInteger returns an Integer, so a missing key unboxes null and throws NullPointerException
     * during construction.
     */
    private void parse(){
        leftFront = sets.getInteger("left-front");
        leftBack = sets.getInteger("left-back");
        rightFront = sets.getInteger("right-front");
        rightBack = sets.getInteger("right-back");
    }

    public int getLeftFront(){
        return leftFront;
    }

    public int getLeftBack(){
        return leftBack;
    }

    public int getRightFront(){
        return rightFront;
    }

    public int getRightBack(){
        return rightBack;
    }

    public void updateLF(int lf){
        leftFront = lf;
        main.updateInt(className, "left-front", lf);
    }

    public void updateLB(int lb){
        leftBack = lb;
        main.updateInt(className, "left-back", lb);
    }

    public void updateRF(int rf){
        rightFront = rf;
        main.updateInt(className, "right-front", rf);
    }

    public void updateRB(int rb){
        rightBack = rb;
        main.updateInt(className, "right-back", rb);
    }

    

}

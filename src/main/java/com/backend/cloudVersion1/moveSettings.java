/*
 * Holds eight integer movement values parsed from a "moveSettings" subdocument and persists each
 * change through main under that section. The values are static fields, so every instance and the
 * static getters share them, and constructing a new instance overwrites what an earlier one
 * parsed. getAll joins them in a fixed order with underscores.
 */
package com.backend.cloudVersion1;

import org.bson.Document;

public class moveSettings {
    private static int forward;
    private static int backward;
    private static int left;
    private static int right;
    private static int ascend;
    private static int descend;
    private static int turnLeft;
    private static int turnRight;
    private String className;
    private Document sets;

    public moveSettings(Document doc){
        className = "moveSettings";
        sets = doc;
        parse();
    }

    /**
     * Each key must be present with an integer value, or unboxing the null from getInteger throws
     * NullPointerException; key names use hyphens, as in turn-left.
     */
    private void parse(){
        forward = sets.getInteger("forward");
        backward = sets.getInteger("backward");
        left = sets.getInteger("left");
        right = sets.getInteger("right");
        ascend = sets.getInteger("ascend");
        descend = sets.getInteger("descend");
        turnLeft = sets.getInteger("turn-left");
        turnRight = sets.getInteger("turn-right");
    }

    public static int getForward(){
        return forward;
    }

    public static int getBackward(){
        return backward;
    }    

    public static int getLeft(){
        return left;
    }

    public static int getRight(){
        return right;
    }

    public static int getAscend(){
        return ascend;
    }

    public static int getDescend(){
        return descend;
    }

    public static int getTurnLeft(){
        return turnLeft;
    }

    public static int getTurnRight(){
        return turnRight;
    }

    /**
     * The shared static value changes before main writes it back.
     */
    public void updateForward(int f){
        forward = f;
        main.updateInt(className, "forward", f);
    }

    public void updateBackward(int b){
        backward = b;
        main.updateInt(className, "backward", b);
    }

    public void updateLeft(int l){
        left = l;
        main.updateInt(className, "left", l);
    }

    public void updateRight(int r){
        right = r;
        main.updateInt(className, "right", r);
    }

    public void updateAscend(int a){
        ascend = a;
        main.updateInt(className, "ascend", a);
    }

    public void updateDescend(int d){
        descend = d;
        main.updateInt(className, "descend", d);
    }

    public void updateTurnLeft(int tl){
        turnLeft = tl;
        main.updateInt(className, "turn-left", tl);
    }

    public void updateTurnRight(int tr){
        turnRight = tr;
        main.updateInt(className, "turn-right", tr);
    }
    /**
     * The order is forward, backward, left, right, ascend, descend, turn-left, turn-right, so the
     * values 1 to 8 in that order give 1_2_3_4_5_6_7_8.
     */
    public String getAll(){
        return forward + "_" + backward + "_" + left + "_" + right + "_" + ascend + "_" + descend + "_" + turnLeft + "_" + turnRight;
    }
}

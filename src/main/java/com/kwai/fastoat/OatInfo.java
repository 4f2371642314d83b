/*
 * Holds the parameters that OatmealUtils.buildMeal passes on to native code: two flags plus the
 * image location, version and instruction strings. The native getParam returns one of these, read
 * from an odex file. toString labels its output "OatMeal".
 */
package com.kwai.fastoat;

/**
 * 用于参数.
 */
public class OatInfo {

    public boolean samsung;
    public String imageLocation;
    public String version;
    public String instruction;
    public boolean elfwriter;

    public OatInfo(boolean samsung, boolean elfwriter, String imageLocation, String version, String instruction) {
        this.samsung = samsung;
        this.imageLocation = imageLocation;
        this.version = version;
        this.instruction = instruction;
        this.elfwriter = elfwriter;
    }

    @Override
    public String toString() {
        return "OatMeal{" +
                "samsung=" + samsung +
                ", imageLocation='" + imageLocation + '\'' +
                ", version='" + version + '\'' +
                ", instruction='" + instruction + '\'' +
                ", elfwriter=" + elfwriter +
                '}';
    }
}

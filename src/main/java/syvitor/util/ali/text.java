/*
 * inite builds a Thread object around a Runnable whose run body is empty.
 */
package syvitor.util.ali;

public class text {

    public void inite() {
        new Thread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }
}

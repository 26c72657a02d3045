// Stand-in for Puree (not served here): how an output is run. a = flush interval in
// milliseconds, b = logs per request, c = how many times a failed batch is tried again.
package com.cookpad.puree.outputs;

public class OutputConfiguration {
    public int a = 2 * 60 * 1000;
    public int b = 100;
    public int c = 5;
}

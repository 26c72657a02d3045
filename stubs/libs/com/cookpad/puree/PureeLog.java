// Stand-in for Puree (not served here): marks a class whose objects are logs; Puree turns each one
// into JSON and hands it to the outputs registered for its class.
package com.cookpad.puree;

public interface PureeLog {
}

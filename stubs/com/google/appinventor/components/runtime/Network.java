// Stand-in for the component runtime's network check: asks this machine's network interfaces.
package com.google.appinventor.components.runtime;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class Network extends ComponentBase {
   public Network(Form container) {
      super(container);
   }

   /** True when an interface other than loopback is up. */
   public boolean IsConnected() {
      try {
         for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (networkInterface.isUp() && !networkInterface.isLoopback()) {
               return true;
            }
         }
      } catch (SocketException noInterfaces) {
         // The machine has no interface at all, so it is offline.
      }
      return false;
   }
}

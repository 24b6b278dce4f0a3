/*
 * Connects to a host with an email and password from the command line, then prints each group it
 * returns.
 */
package org.ixribex;

import org.ixribex.exception.The86Exception;
import org.ixribex.model.Group;

public class Main {
  public static void main(String[] args) {
    // Fewer than three arguments throws ArrayIndexOutOfBoundsException here, before The86Impl is
    // created.
    String host = args[0];
    String email = args[1];
    String password = args[2];

    try {
      The86 the86 = new The86Impl(host, email, password);
      for (Group g : the86.getGroups()) {
        System.out.println(g);
      }
    } catch (The86Exception e) {
      e.printStackTrace();
    }
  }
}

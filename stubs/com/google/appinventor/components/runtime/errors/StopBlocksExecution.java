// Stand-in for the component runtime's signal that the blocks stopped on purpose.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}

/*
 * Part of the stand-in for the MATLAB engine (see MatlabEngine): a failure of the engine or of a
 * statement run in it.
 */
package com.mathworks.engine;

public class EngineException extends Exception {
    private static final long serialVersionUID = 1L;

    public EngineException(String message) {
        super(message);
    }
}

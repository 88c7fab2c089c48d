/*
 * Stand-in for the MATLAB engine, which cannot be had here: one GNU Octave session per engine.
 * Each eval runs a statement in it and returns once the statement is done, so the folder and the
 * variables carry over from one eval to the next. Octave's output goes to System.out.
 */
package com.mathworks.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.io.OutputStreamWriter;

public class MatlabEngine {
    private static final String DONE = "__eval_done__";
    private static final String FAILED = "__eval_failed__";

    private final Process octave;
    private final Writer in;
    private final BufferedReader out;

    private MatlabEngine() throws IOException {
        octave = new ProcessBuilder("octave", "--no-gui", "--quiet", "--no-window-system").redirectErrorStream(true).start();
        in = new OutputStreamWriter(octave.getOutputStream(), "UTF-8");
        out = new BufferedReader(new InputStreamReader(octave.getInputStream(), "UTF-8"));
    }

    public static MatlabEngine startMatlab() throws EngineException {
        try {
            return new MatlabEngine();
        } catch (IOException e) {
            throw new EngineException("Cannot start octave: " + e.getMessage());
        }
    }

    /**
     * Runs the statement and waits for it to finish; an error raised by the statement is thrown
     * as EngineException with its message.
     */
    public synchronized void eval(String statement) throws EngineException {
        try {
            in.write("try\n" + statement + "\ncatch err\ndisp(['" + FAILED + "' err.message]);\nend\ndisp('" + DONE + "'); fflush(stdout);\n");
            in.flush();
            String line;
            String failure = null;
            while ((line = out.readLine()) != null && !line.equals(DONE)) {
                if (line.startsWith(FAILED)) {
                    failure = line.substring(FAILED.length());
                } else {
                    System.out.println(line);
                }
            }
            if (line == null) {
                throw new EngineException("octave ended");
            }
            if (failure != null) {
                throw new EngineException(failure);
            }
        } catch (IOException e) {
            throw new EngineException(e.getMessage());
        }
    }

    public void close() throws EngineException {
        try {
            in.close();
            octave.waitFor();
        } catch (IOException e) {
            throw new EngineException(e.getMessage());
        } catch (InterruptedException e) {
            octave.destroy();
        }
    }
}

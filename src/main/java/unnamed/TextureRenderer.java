/*
 * Holds the encoder's GL handles, whose int fields start at 0, and compiles shaders; compileShader
 * needs a current GL context on the calling thread, deletes a shader that fails to compile, and
 * hands its info log to ErrorMessages.failWith.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * The encoder's GL program, its attribute and uniform handles, and the texture it draws.
 */
public final class TextureRenderer {
    public final int width;
    public final int height;
    public int program;
    public int positionHandle;
    public int texCoordHandle;
    public int textureHandle;
    public int textureId;

    public TextureRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static int compileShader(String source, int type) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A status of 1 is GL_TRUE; any other value counts as a failed compile.
        if (status[0] != 1) {
            // The log is read before deleting, because it is discarded along with the shader.
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            ErrorMessages.failWith(log, "shader compile failed: ");
        }
        return shader;
    }
}

/*
 * Reduces one camera preview frame to the average 8-bit red value of its pixels. averageRed walks
 * every luma byte and converts each pixel to RGB using integer arithmetic. It adds the red value
 * to a sum and divides by width*height at the end. A null array gives 0.
 */
package braverix.health.instantheartrate;

public abstract class PixelAverager
{

    // Decodes a YUV420SP frame to RGB and returns the average red value of its pixels
    public static int averageRed(byte yuv[], int width, int height)
    {
        int average = 0;
        if(yuv != null)
        {
            int sum = 0;
            // yuv must hold width*height luma bytes followed by one interleaved chroma row for
            // every two luma rows; otherwise indexing throws.
            int frameSize = width * height;
            if(yuv != null)
            {
                sum = 0;
                int yp = 0;
                int row = 0;
                while(row < height)
                {
                    // Chroma starts after the luma plane, and two luma rows share one chroma row.
                    // For example, rows 0 and 1 read from frameSize, and rows 2 and 3 read from
                    // frameSize + width.
                    int uvp = frameSize + (row >> 1) * width;
                    int col = 0;
                    int v = 0;
                    int u = 0;
                    while(col < width)
                    {
                        // Luma values below 16 count as 0.
                        int luma = (0xff & yuv[yp]) - 16;
                        int y = 0;
                        if(luma >= 0)
                            y = luma;
                        // Even columns read a new pair, V first and then U. The odd column after
                        // it reuses the same pair, so each pair covers two pixels.
                        if((col & 1) == 0)
                        {
                            int next = uvp + 1;
                            v = (0xff & yuv[uvp]) - 128;
                            u = (0xff & yuv[next]) - 128;
                            uvp = next + 1;
                        }
                        int y1192 = y * 1192;
                        int r = y1192 + 1634 * v;
                        int g = (y1192 - 833 * v) - 400 * u;
                        int b = y1192 + 2066 * u;
                        // Each channel is clamped to 18 bits, from 0 to 0x3ffff, so its top 8 bits
                        // give a value from 0 to 255.
                        if(r < 0)
                            r = 0;
                        else
                        if(r > 0x3ffff)
                            r = 0x3ffff;
                        if(g < 0)
                            g = 0;
                        else
                        if(g > 0x3ffff)
                            g = 0x3ffff;
                        if(b < 0)
                            b = 0;
                        else
                        if(b > 0x3ffff)
                            b = 0x3ffff;
                        col++;
                        yp++;
                        // The packed int puts red in bits 16 to 23, and >> 16 & 0xff takes it back
                        // out, so only red is summed. For example, y 219 with v 0 gives r 261048,
                        // and 261048 >> 10 is 254.
                        sum += (b >> 10 & 0xff | (g >> 2 & 0xff00 | (r << 6 & 0xff0000 | 0xff000000))) >> 16 & 0xff;
                    }
                    row++;
                }
            }
            // The division truncates. A frame where every pixel has red 254 averages to 254.
            average = sum / frameSize;
        }
        return average;
    }
}

/*
 * Parses the DVB subtitle segments in each packet into a page state held by a DvbRenderer, then
 * draws the regions of the current page into bitmap cues. The constructor takes the page id and
 * ancillary page id from the first initialization buffer. Each decode call first updates the
 * shared DvbSubtitleState segment by segment (page composition, region composition, colour tables,
 * objects, display window), then composites every region the page references onto one reused
 * bitmap and canvas. Parsed state persists between calls, so a later packet can refer to regions,
 * tables or objects sent earlier, unless clearCache resets it.
 */
package dvb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import text.Cue;
import text.Subtitle;
import text.SubtitleDecodeException;
import text.SubtitleDecoderBase;

import bitstream.BitArrayReader;

import checks.Assertions;

public final class SubtitleDecoder extends SubtitleDecoderBase {
   /**
    * Holds the persistent subtitle state together with the bitmap, canvas, paints and defaults
    * used for drawing, all shared across decode calls.
    */
   public final DvbRenderer decoder;

   public SubtitleDecoder(List<byte[]> list) {
      // Only the first buffer is read, and it must hold at least four bytes.
      byte[] data = (byte[])list.get(0);
      int length = data.length;
      // Big-endian 16-bit value, for example bytes 0x01 0x02 give page id 258.
      int pageId = ((data[0] & 255) << 8) | (data[1] & 255);
      int ancillaryId = ((data[2] & 255) << 8) | (data[3] & 255);
      decoder = new DvbRenderer(pageId, ancillaryId);
   }

   @Override
   public final Subtitle decode(byte[] data, int start, boolean clearCache) throws SubtitleDecodeException {
      // Dropping every cached region, table, object, window and page composition makes the output
      // depend only on this packet and later ones.
      if (clearCache) {
         DvbRenderer.DvbSubtitleState sate = decoder.state;
         sate.regions.clear();
         sate.pageCluts.clear();
         sate.pageObjects.clear();
         sate.ancillaryCluts.clear();
         sate.ancillaryObjects.clear();
         sate.displayWindow = null;
         sate.pageComposition = null;
      }

      DvbRenderer decoder = this.decoder;

      Objects.requireNonNull(decoder);
      // Reading begins at byte offset start of the buffer.
      BitArrayReader subtitlePacketWrapper = new BitArrayReader(data, start);
      // every segment starts with the sync byte 0x0F
      while (subtitlePacketWrapper.bitsLeft() >= 48 && subtitlePacketWrapper.readBits(8) == 15) {
         DvbRenderer.DvbSubtitleState subtitle = decoder.state;
         // Segment type, the page id the segment belongs to, and the number of payload bytes after
         // this 6-byte header. The loop needs 48 bits so the whole header can be read, and it
         // stops at the first byte that is not the sync byte.
         int mark = subtitlePacketWrapper.readBits(8);
         int mark2 = subtitlePacketWrapper.readBits(16);
         int segmentLength = subtitlePacketWrapper.readBits(16);

         // The header is whole bytes, so the reader stays byte-aligned, and next is the byte where
         // the following segment begins.
         Assertions.checkState(subtitlePacketWrapper.bitOffset == 0);
         int currentOffset = subtitlePacketWrapper.byteOffset;
         int next = currentOffset + segmentLength;
         // A segment claiming more bytes than remain throws away the rest of the buffer, which
         // also ends the loop.
         if (segmentLength * 8 > subtitlePacketWrapper.bitsLeft()) {
            subtitlePacketWrapper.skipBits(subtitlePacketWrapper.bitsLeft());
         } else {
            int subtitleState;
            switch(mark) {
               // Page composition: an 8-bit value is read and dropped, then a 4-bit version and a
               // 2-bit state. Those two bytes are subtracted, and each region entry takes 6 bytes,
               // so a length of 14 yields two regions.
               case 16:
                  // page composition
                  if (mark2 == subtitle.pageId) {
                     DvbRenderer.PageComposition pageComposition = subtitle.pageComposition;
                     subtitlePacketWrapper.readBits(8);
                     int version = subtitlePacketWrapper.readBits(4);
                     subtitleState = subtitlePacketWrapper.readBits(2);
                     subtitlePacketWrapper.skipBits(2);
                     segmentLength -= 2;
                     SparseArray regions = new SparseArray();

                     while(segmentLength > 0) {
                        int index = subtitlePacketWrapper.readBits(8);
                        subtitlePacketWrapper.skipBits(8);
                        int regionX = subtitlePacketWrapper.readBits(16);
                        int regionY = subtitlePacketWrapper.readBits(16);
                        segmentLength -= 6;
                        regions.put(index, new DvbRenderer.ObjectOffset(regionX, regionY));
                     }

                     // 拿到当前的数据组合
                     DvbRenderer.PageComposition pageComposition1 = new DvbRenderer.PageComposition(version, subtitleState, regions);
                     // A nonzero state replaces the page and clears page-scoped regions, tables
                     // and objects while ancillary ones survive. State 0 replaces only an existing
                     // composition whose version differs, so a state-0 page arriving with no prior
                     // composition is ignored.
                     if (subtitleState != 0) {
                        subtitle.pageComposition = pageComposition1;
                        subtitle.regions.clear();
                        subtitle.pageCluts.clear();
                        subtitle.pageObjects.clear();
                     } else if (pageComposition != null && pageComposition.version != version) {
                        subtitle.pageComposition = pageComposition1;
                     }
                  }
                  break;
               case 17:
                  // region composition
                  DvbRenderer.PageComposition pageNow0 = subtitle.pageComposition;
                  // Region segments are ignored until a page composition exists.
                  if (mark2 == subtitle.pageId && pageNow0 != null) {
                     // The fixed part of a region segment is 10 bytes: id, fill flag, width,
                     // height, a discarded 3-bit field, depth, colour table id and fill codes for
                     // 8-, 4- and 2-bit depth.
                     int regionId = subtitlePacketWrapper.readBits(8);
                     subtitlePacketWrapper.skipBits(4);
                     boolean fillFlag = subtitlePacketWrapper.readBoolean();
                     subtitlePacketWrapper.skipBits(3);
                     int width = subtitlePacketWrapper.readBits(16);
                     int height = subtitlePacketWrapper.readBits(16);
                     subtitlePacketWrapper.readBits(3);
                     int depth = subtitlePacketWrapper.readBits(3);
                     subtitlePacketWrapper.skipBits(2);
                     int clutId = subtitlePacketWrapper.readBits(8);
                     int fillPixelCode8bit = subtitlePacketWrapper.readBits(8);
                     int fillPixelCode4bit = subtitlePacketWrapper.readBits(4);
                     int fillPixelCode2bit = subtitlePacketWrapper.readBits(2);
                     subtitlePacketWrapper.skipBits(2);
                     segmentLength -= 10;
                     SparseArray regionObjects = new SparseArray();

                     while (segmentLength > 0) {
                        int objectId = subtitlePacketWrapper.readBits(16);
                        int objectType = subtitlePacketWrapper.readBits(2);
                        subtitlePacketWrapper.readBits(2);
                        int basePositionHorizontal = subtitlePacketWrapper.readBits(12);
                        subtitlePacketWrapper.skipBits(4);
                        int basePositionVertical = subtitlePacketWrapper.readBits(12);
                        segmentLength -= 6;
                        // Object types 1 and 2 carry two extra bytes, read and discarded but
                        // counted against the remaining length.
                        if (objectType == 1 || objectType == 2) {
                           subtitlePacketWrapper.readBits(8);
                           subtitlePacketWrapper.readBits(8);
                           segmentLength -= 2;
                        }

                        DvbRenderer.ObjectPlacement objectPlacement = new DvbRenderer.ObjectPlacement(basePositionHorizontal, basePositionVertical);
                        regionObjects.put(objectId, objectPlacement);
                     }

                     DvbRenderer.RegionComposition regionComposition = new DvbRenderer.RegionComposition(regionId, fillFlag, width, height, depth, clutId, fillPixelCode8bit, fillPixelCode4bit, fillPixelCode2bit, regionObjects);
                     // With page state 0 the object placements of the previously stored region
                     // with the same id are merged into the new region before it replaces the old
                     // one.
                     if (pageNow0.state == 0) {
                        DvbRenderer.RegionComposition regionComposition0 = subtitle.regions.get(regionId);
                        if (regionComposition0 != null) {
                           SparseArray<DvbRenderer.ObjectPlacement> objects = regionComposition0.objects;

                           for (int objectIndex = 0; objectIndex < objects.size(); ++objectIndex) {
                              regionComposition.objects.put(objects.keyAt(objectIndex), objects.valueAt(objectIndex));
                           }
                        }
                     }

                     subtitle.regions.put(regionComposition.id, regionComposition);
                  }
                  break;
               case 18:
                  // colour lookup table
                  if (mark2 == subtitle.pageId) {
                     // Colour tables are filed by id under the page or ancillary page they belong
                     // to; a table for any other page is not stored.
                     DvbRenderer.ColorLookupTable clut0 = DvbRenderer.parseClut(subtitlePacketWrapper, segmentLength);
                     subtitle.pageCluts.put(clut0.id, clut0);
                  } else if (mark2 == subtitle.ancillaryPageId) {
                     DvbRenderer.ColorLookupTable clut1 = DvbRenderer.parseClut(subtitlePacketWrapper, segmentLength);
                     subtitle.ancillaryCluts.put(clut1.id, clut1);
                  }
                  break;
               case 19:
                  // object data
                  if (mark2 == subtitle.pageId) {
                     // Objects are filed the same way; any bytes parseObject leaves unread are
                     // skipped by the jump to next below.
                     DvbRenderer.ObjectDefinition object0 = DvbRenderer.parseObject(subtitlePacketWrapper);
                     subtitle.pageObjects.put(object0.id, object0);
                  } else if (mark2 == subtitle.ancillaryPageId) {
                     DvbRenderer.ObjectDefinition object0 = DvbRenderer.parseObject(subtitlePacketWrapper);
                     subtitle.ancillaryObjects.put(object0.id, object0);
                  }
                  break;
               case 20:
                  // display window
                  if (mark2 == subtitle.pageId) {
                     // When the flag is set, explicit bounds follow; otherwise the bounds cover
                     // the whole window, so a width of 719 gives xMin 0 and xMax 719.
                     subtitlePacketWrapper.skipBits(4);
                     boolean fullWindow = subtitlePacketWrapper.readBoolean();
                     subtitlePacketWrapper.skipBits(3);
                     int windowWidth = subtitlePacketWrapper.readBits(16);
                     int windowHeight = subtitlePacketWrapper.readBits(16);
                     int xMin;
                     int xMax;
                     int yMin;
                     int yMax;
                     if (fullWindow) {
                        xMin = subtitlePacketWrapper.readBits(16);
                        xMax = subtitlePacketWrapper.readBits(16);
                        yMin = subtitlePacketWrapper.readBits(16);
                        yMax = subtitlePacketWrapper.readBits(16);
                     } else {
                        xMin = 0;
                        xMax = windowWidth;
                        yMin = 0;
                        yMax = windowHeight;
                     }

                     subtitle.displayWindow = new DvbRenderer.DisplayWindow(windowWidth, windowHeight, xMin, xMax, yMin, yMax);
                  }
                  break;
               default:
                  break;
            }

            // jump to the end of the segment
            Assertions.checkState(subtitlePacketWrapper.bitOffset == 0);
            // Advances by the distance from the current position to the segment end, whatever the
            // parser consumed; a segment starting at byte 10 with length 20 ends at 30, so a
            // reader left at 25 moves forward 5.
            currentOffset = next - subtitlePacketWrapper.byteOffset;
            Assertions.checkState(subtitlePacketWrapper.bitOffset == 0);
            subtitlePacketWrapper.byteOffset += currentOffset;
            subtitlePacketWrapper.alignToByte();
         }
      }

      DvbRenderer.DvbSubtitleState state = decoder.state;
      List cues;
      // Without a page composition there is nothing to draw, so no cues are produced.
      if (state.pageComposition == null) {
         cues = Collections.emptyList();
      } else {
         DvbRenderer.DisplayWindow displayWindow = state.displayWindow;
         if (displayWindow == null) {
            // A page with no display window segment uses the renderer's default window.
            displayWindow = decoder.defaultWindow;
         }

         Bitmap bitmap = decoder.bitmap;
         // The bitmap is one pixel wider and taller than the window's width and height, so 719 by
         // 575 gives 720 by 576; it is reused while that size holds and replaced otherwise.
         if (bitmap == null || displayWindow.width + 1 != bitmap.getWidth() || decoder.bitmap.getHeight() != displayWindow.height + 1) {
            Bitmap newBitmap = Bitmap.createBitmap(displayWindow.width + 1, displayWindow.height + 1, Bitmap.Config.ARGB_8888);
            decoder.bitmap = newBitmap;
            decoder.canvas.setBitmap(newBitmap);
         }

         ArrayList cueList = new ArrayList();
         SparseArray<DvbRenderer.ObjectOffset> regionOffsets = state.pageComposition.regionOffsets;

         // Regions are visited in ascending id order of the page's region list; ids with no stored
         // region composition are skipped.
         for(int i = 0; i < regionOffsets.size(); ++i) {
            DvbRenderer.ObjectOffset tmp = regionOffsets.valueAt(i);
            int currentObjectId = regionOffsets.keyAt(i);
            DvbRenderer.RegionComposition regionComposition = state.regions.get(currentObjectId);
            if (regionComposition == null) {
               continue;
            }
            // Region positions are relative to the window's minimum corner.
            int startX = tmp.x + displayWindow.xMin;
            int startY = tmp.y + displayWindow.yMin;
            // Empty regions and regions that would run past the bitmap are skipped, which also
            // keeps the createBitmap copy below inside bounds.
            if (regionComposition.width <= 0 || regionComposition.height <= 0
                  || startX + regionComposition.width > decoder.bitmap.getWidth()
                  || startY + regionComposition.height > decoder.bitmap.getHeight()) {
               continue;
            }
            // save and restore bracket the clip so each region starts unclipped; the clip is also
            // held to the window's maximum bounds, so startX 600 with width 200 and xMax 719 clips
            // at 719.
            decoder.canvas.save();
            int canvasClipRight = Math.min(regionComposition.width + startX, displayWindow.xMax);
            int canvasClipBottom = Math.min(regionComposition.height + startY, displayWindow.yMax);
            decoder.canvas.clipRect(startX, startY, canvasClipRight, canvasClipBottom);

            // Table lookup order is page table, then ancillary table, then the renderer's default
            // table.
            DvbRenderer.ColorLookupTable colorTable = state.pageCluts.get(regionComposition.clutId);
            if (colorTable == null) {
               colorTable = state.ancillaryCluts.get(regionComposition.clutId);
               if (colorTable == null) {
                  colorTable = decoder.defaultClut;
               }
            }

            // The fill code and table are picked by depth: 3 uses the 8-bit table, 2 the 4-bit
            // table, anything else the 2-bit table.
            if (regionComposition.fillFlag) {
               int fillColor;
               if (regionComposition.depth == 3) {
                  fillColor = colorTable.clut8[regionComposition.pixel8];
               } else if (regionComposition.depth == 2) {
                  fillColor = colorTable.clut4[regionComposition.pixel4];
               } else {
                  fillColor = colorTable.clut2[regionComposition.pixel2];
               }

               decoder.fillPaint.setColor(fillColor);
               decoder.canvas.drawRect(startX, startY, startX + regionComposition.width, startY + regionComposition.height, decoder.fillPaint);
            }

            SparseArray<DvbRenderer.ObjectPlacement> regionObjects = regionComposition.objects;

            for(int objectIndex = 0; objectIndex < regionObjects.size(); ++objectIndex) {
               int id = regionObjects.keyAt(objectIndex);
               DvbRenderer.ObjectPlacement objectPlacement0 = regionObjects.valueAt(objectIndex);
               DvbRenderer.ObjectDefinition objectDefinition0 = state.pageObjects.get(id);
               // An object id not found among page objects falls back to ancillary objects; a
               // placement with neither is drawn as nothing.
               if (objectDefinition0 == null) {
                  objectDefinition0 = state.ancillaryObjects.get(id);
               }

               if (objectDefinition0 != null) {
                  Paint paint;
                  // Objects with the non-modifying colour flag are drawn with a null paint instead
                  // of the shared object paint.
                  if (objectDefinition0.nonModifyingColorFlag) {
                     paint = null;
                  } else {
                     paint = decoder.objectPaint;
                  }

                  int xPosition = objectPlacement0.horizontalPosition + startX;
                  int yPosition = objectPlacement0.verticalPosition + startY;
                  Canvas canvas = decoder.canvas;
                  int[] palette;
                  if (regionComposition.depth == 3) {
                     palette = colorTable.clut8;
                  } else if (regionComposition.depth == 2) {
                     palette = colorTable.clut4;
                  } else {
                     palette = colorTable.clut2;
                  }

                  // Top and bottom field data are drawn at the same position, with the bottom
                  // field starting one line lower.
                  DvbRenderer.paintPixels(objectDefinition0.topFieldData, palette, regionComposition.depth, xPosition, yPosition, paint, canvas);
                  DvbRenderer.paintPixels(objectDefinition0.bottomFieldData, palette, regionComposition.depth, xPosition, yPosition + 1, paint, canvas);
               }
            }

            // Copies just this region's area out of the shared bitmap so the cue keeps its pixels
            // after the canvas is cleared.
            Bitmap cueBitmap = Bitmap.createBitmap(decoder.bitmap, startX, startY, regionComposition.width, regionComposition.height);
            float windowWidth = displayWindow.width;
            float windowHeight = displayWindow.height;
            // Size and position are fractions of the window, so startX 72 in a 720-wide window
            // gives 0.1.
            float cueWidth = regionComposition.width / windowWidth;
            float cueHeight = regionComposition.height / windowHeight;
            cueList.add(new Cue(cueBitmap, startX / windowWidth, startY / windowHeight, 0, cueWidth, cueHeight));
            // Clearing inside the clip leaves the shared bitmap transparent for the next region
            // and the next decode call.
            decoder.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            decoder.canvas.restore();
         }

         cues = Collections.unmodifiableList(cueList);
      }

      // The cue list is wrapped as a subtitle whose single time is 0.
      return new DvbSubtitle(cues, 0);
   }
}

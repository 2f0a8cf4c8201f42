/*
 * Sends one fixed frame to a device on a single serial port, as a standalone program. main walks
 * the ports the serial library reports, opens only the port named COM3, sets its line parameters,
 * asks getCommand for frame type 1 and pushes it out through writePort one char at a time before
 * closing. getCommand is a pure lookup from a type number to a newly allocated char array.
 * writePort depends on the static out stream that main assigns after opening the port, so it must
 * not be called before that.
 */
package com.meldavan.platform.authorization.win32com;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import org.smslib.helper.CommPortIdentifier;
import org.smslib.helper.SerialPort;

/**
 * 
 * 初始条件：9600bps，8，1
 * 
 */
public class SimpleWrite {
    /**
     * Static fields hold the enumeration and the port being inspected, so after main runs they
     * still refer to the last port visited.
     */
    static Enumeration<?> portList;
    static CommPortIdentifier portId;
    static SerialPort serialPort;
    /**
     * Shared by both writePort overloads; it stays null until main opens COM3, and a write before
     * that throws NullPointerException.
     */
    static OutputStream out;
    static String messageString = "Hello,\u00A0world00000000000000000000000000000!\n";

    public static void main(String[] args) {
        portList = CommPortIdentifier.getPortIdentifiers();

        while (portList.hasMoreElements()) {
            portId = (CommPortIdentifier) portList.nextElement();
            // Non-serial ports are skipped silently; every serial port name is printed, including
            // ports that are never opened.
            if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                System.out.println(portId.getName());
                // The match is an exact, case-sensitive string comparison, so a port reported
                // under any other spelling is only printed; a name listed twice would be opened
                // once per listing.
                if (portId.getName().equals("COM3")) {
                    // The first argument is the owner name passed to the library and 2000 is the
                    // open timeout; nothing here catches a failure, so one ends main.
                    serialPort = portId.open("COM3", 2000);

                    // Kept in the static field so writePort can reach it without a parameter.
                    out = serialPort.getOutputStream();

                    // set port parameters
                    serialPort.setSerialPortParams(9600,
                            SerialPort.DATABITS_8,
                            SerialPort.STOPBITS_1,
                            SerialPort.PARITY_NONE);

                    // The line settings above are applied before this block, so the frame goes out
                    // at 9600 baud, 8 data bits, 1 stop bit and no parity.
                    try {
                        // Type 1 gives the 8-char frame FE 05 00 00 FF 00 98 35, where indexes not
                        // assigned keep the default zero.
                        char[] atOrder = getCommand(1);
                        writePort(atOrder);
                        // Closing happens only after every char has been written and flushed.
                        serialPort.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // 按类型返回发送给继电器模块的指令帧，未知类型返回 null
    public static char[] getCommand(int type) {
        // Types are tested in ascending if order and the first match returns, so each call hands
        // back a new array the caller may change freely. Slots not assigned keep the char default
        // of zero, and every frame begins with 0xFE.
        if (type == 0) {
            // Type 0 yields a 10-char frame: FE 0F 00 00 00 04 01 FF 31 D2.
            char[] readStatus = new char[10];

            readStatus[0] = 0xFE;
            readStatus[1] = 0x0F;
            readStatus[5] = 0x04;
            readStatus[6] = 0x01;
            readStatus[7] = 0xFF;
            readStatus[8] = 0x31;
            readStatus[9] = (char) 0xd2;
            return readStatus;

        }

        // 1号闭合
        if (type == 1) {
            char[] order = new char[8];
            // Types 1 to 8 share one 8-char layout with 0x05 at index 1. Index 3 is 0 for types 1
            // and 2, 1 for 3 and 4, 2 for 5 and 6, and 3 for 7 and 8. Odd types put 0xFF at index
            // 4 and even types leave it zero. Indexes 6 and 7 hold values specific to each frame,
            // which must be copied exactly when editing.
            order[0] = 0xFE;
            order[1] = 0x05;
            order[4] = (char) 0xFF;
            order[6] = 0x98;
            order[7] = 0x35;
            return order;
        }
        // 1号断开
        if (type == 2) {
            char[] order = new char[8];
            order[0] = 0xFE;
            order[1] = 0x05;
            order[6] = (char) 0xD9;
            order[7] = (char) 0xC5;
            return order;
        }
        // 2号闭合
        if (type == 3) {
            char[] order = new char[8];
            order[0] = 0xFE;
            order[1] = 0x05;
            order[3] = 0x01;
            order[4] = (char) 0xFF;
            order[6] = (char) 0xC9;
            order[7] = (char) 0xF5;
            return order;
        }
        // 2号断开
        if (type == 4) {

            char[] order = new char[8];
            order[0] = 0xFE;
            order[1] = 0x05;
            order[3] = 0x01;
            order[6] = (char) 0x88;
            order[7] = 0x05;
            return order;
        }
        // 3号闭合
        if (type == 5) {
            char[] order = new char[8];
            order[0] = 0xFE;
            order[1] = 0x05;
            order[3] = 0x02;
            order[4] = (char) 0xFF;
            order[6] = 0x39;
            order[7] = (char) 0xF5;
            return order;
        }
        // 3号断开
        if (type == 6) {
            char[] order = new char[8];
            order[0] = 0xFE;
            order[1] = 0x05;
            order[3] = 0x02;
            order[6] = 0x78;
            order[7] = 0x05;
            return order;
        }
        // 4号闭合
        if (type == 7) {
            char[] order = new char[8];
            order[0] = 0xFE;
            order[1] = 0x05;
            order[3] = 0x03;
            order[4] = (char) 0xFF;
            order[6] = 0x68;
            order[7] = 0x35;

            return order;
        }
        // 4号断开
        if (type == 8) {
            char[] order = new char[8];
            order[0] = 0xFE;
            order[1] = 0x05;
            order[3] = 0x03;
            order[6] = 0x29;
            order[7] = (char) 0xc5;
            return order;
        }
        if (type == 9) {
            // Type 9 matches type 0 except that index 7 stays zero and the last two chars are 0x71
            // and 0x92.
            char[] order = new char[10];
            order[0] = (char) 0xfe;
            order[1] = (char) 0x0f;
            order[5] = (char) 0x04;
            order[6] = (char) 0x01;
            order[8] = (char) 0x71;
            order[9] = (char) 0x92;
            return order;
        }
        if (type == 10) {
            // Types 10 and up use a 13-char layout with 0x10 at index 1, 0x02 at index 5 and 0x04
            // at index 6. Index 3 takes 0x03, 0x08, 0x0d or 0x12, and index 8 alternates between
            // 0x04 and 0x02 across consecutive types.
            char[] order = new char[13];
            order[0] = 0xFE;
            order[1] = 0x10;
            order[3] = 0x03;
            order[5] = 0x02;
            order[6] = 0x04;

            order[8] = 0x04;
            order[10] = 0x0a;
            order[11] = 0x41;
            order[12] = 0x6b;
            return order;
        }
        if (type == 11) {
            char[] order = new char[13];
            order[0] = 0xFE;
            order[1] = 0x10;
            order[3] = 0x03;
            order[5] = 0x02;
            order[6] = 0x04;

            order[8] = 0x02;
            order[10] = 0x0a;
            order[11] = (char) 0xa1;
            order[12] = 0x6a;
            return order;
        }
        if (type == 12) {
            char[] order = new char[13];
            order[0] = 0xFE;
            order[1] = 0x10;
            order[3] = 0x08;
            order[5] = 0x02;

            order[6] = 0x04;
            order[8] = 0x04;
            order[10] = 0x0a;
            // Index 11 is left at zero here, so this frame ends 00 D8.
            order[12] = (char) 0xd8;
            return order;
        }
        if (type == 13) {
            char[] order = new char[13];
            order[0] = 0xFE;
            order[1] = 0x10;
            order[3] = 0x08;
            order[5] = 0x02;
            order[6] = 0x04;

            order[8] = 0x02;
            order[10] = 0x0a;
            order[11] = (char) 0xe0;
            order[12] = (char) 0xd9;
            return order;
        }
        if (type == 14) {
            char[] order = new char[13];
            order[0] = 0xFE;
            order[1] = 0x10;
            order[3] = 0x0d;
            order[5] = 0x02;
            order[6] = 0x04;

            order[8] = 0x04;
            order[10] = 0x0a;
            order[11] = (char) 0xc0;
            order[12] = (char) 0xe7;
            return order;
        }
        if (type == 15) {
            char[] order = new char[13];
            order[0] = 0xFE;
            order[1] = 0x10;
            order[3] = 0x0d;
            order[5] = 0x02;
            order[6] = 0x04;

            order[8] = 0x02;
            order[10] = 0x0a;
            order[11] = (char) 0x20;
            order[12] = (char) 0xe6;
            return order;
        }
        if (type == 16) {
            char[] order = new char[13];
            order[0] = 0xFE;
            order[1] = 0x10;
            order[3] = 0x12;
            order[5] = 0x02;
            order[6] = 0x04;

            order[8] = 0x04;
            order[10] = 0x0a;
            order[11] = (char) 0x81;
            order[12] = (char) 0xab;
            return order;
        }
        if (type == 17) {
            char[] order = new char[13];
            order[0] = 0xFE;
            order[1] = 0x10;
            order[3] = 0x12;
            order[5] = 0x02;
            order[6] = 0x04;

            order[8] = 0x02;
            // Type 17 is the only frame with 0x64 at index 10 instead of 0x0a.
            order[10] = 0x64;
            order[11] = (char) 0xe0;
            order[12] = 0x46;
            return order;
        }

        // Any type outside 0 to 17 lands here. Passing this null to writePort(char[]) throws
        // NullPointerException from its loop, which main's IOException handler does not catch.
        return null;
    }

    /**
     * Sends the frame as separate single-char writes, in array order.
     */
    public static void writePort(char[] cList) throws IOException {
        for (char c : cList) {
            writePort(c);
        }
    }

    public static void writePort(char c) throws IOException {
        // OutputStream.write(int) sends only the low 8 bits, which covers every value getCommand
        // produces since none exceeds 0xFF. Flushing after each char pushes each byte out as soon
        // as it is written.
        out.write(c);
        out.flush();
    }
}

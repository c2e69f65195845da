/*
 * Turns encrypted level assets into menu categories of word-search levels. loadCategories lists
 * the files in the asset folder and keeps those whose leading number exceeds afterNumber. For each
 * one it calls readPuzzles, which opens the asset, gets UTF-8 text through decrypt and copy, and
 * parses it line by line into Level objects grouped under one MenuItem. Every decrypt call builds
 * fresh ciphers and stores them in the instance fields, so all calls share those fields. Errors
 * from asset access, cipher setup or malformed lines propagate to the caller of loadCategories.
 */
package com.calvobex.findword.levels;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.text.MatchGroup;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.calvobex.findword.model.CellStatus;
import com.calvobex.findword.model.data.MenuItem;
import com.calvobex.findword.model.data.ChartSize;
import com.calvobex.findword.model.data.ItemData;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.model.data.WordData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class LevelLoader {
    /**
     * Finds a width-by-height header such as 4x3 anywhere in a line; group 1 becomes x and group 2
     * becomes y.
     */
    private static final Regex gridPattern = new Regex("(\\d+)x(\\d+)");
    /**
     * Matches a cell written as x/y/letter, for example 2/5/k, with exactly one ASCII letter after
     * the second slash; find accepts the match anywhere in the line.
     */
    private static final Regex wordPattern = new Regex("(\\d+)/(\\d+)/([a-zA-Z])");
    /**
     * Static and shared by every instance; listLevelFiles and the paths built in loadCategories
     * both read it, so changing it moves where all categories are looked up.
     */
    private static String assetFolder = "menus";
    private Cipher encryptCipher;
    /**
     * Rebuilt by every decrypt call and handed to the CipherInputStream there.
     */
    private Cipher decryptCipher;
    private final Context context;
    /**
     * Key and IV are fixed at construction and reused for every cipher built in decrypt.
     */
    private final byte[] keyBytes;
    private final byte[] ivBytes;

    /**
     * Parses one decrypted level file into levels numbered from 1, each tagged with menuNumber.
     * Across lines, wordCells collects the cells of the current word, wordList the words of the
     * current level, and remainingCells the cells still due for the current grid. A blank line or
     * the grid's last cell closes a word, and a level is emitted once remainingCells reaches zero.
     * Cells and words still pending when the text ends are not returned.
     */
    private final ArrayList<Level> readPuzzles(String uri, int menuNumber) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        int levelNumber = 1;
        ArrayList<Level> puzzles = new ArrayList<>();
        ArrayList<WordData> wordList = new ArrayList<>();
        ArrayList<ItemData> wordCells = new ArrayList<>();
        InputStream inputStream = this.context.getAssets().open(uri);
        Intrinsics.checkExpressionValueIsNotNull(inputStream, "inputStream");
        String text = this.decrypt(inputStream);
        String delimiters = "\r\n";
        // Splitting only on CRLF means a file saved with bare LF endings arrives as one long line
        // and yields no levels.
        List lines = StringsKt.split(text, new String[]{delimiters}, false, 0);
        // Never reset between words or levels, so each cell's index is unique within the whole
        // file, not just within its level.
        int cellIndex = 0;
        // 1-based number of the word being built in the current level; reset to 1 after each level
        // is emitted.
        int word = 1;
        int lineCount = lines.size();

        // cells still expected for the current grid
        int remainingCells = 0;
        // Size from the latest header, kept so the emitted Level gets the grid it was declared
        // with.
        int y = 0;
        int x = 0;
        for (int lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
            String line = (String) lines.get(lineIndex);
            // lines starting with "//" are skipped
            if (!StringsKt.startsWith(line, "//", false)) {
                // a "WxH" line starts a new grid
                kotlin.text.MatchResult gridMatch = gridPattern.find(line, 0);
                if (gridMatch != null) {
                    MatchGroup group = gridMatch.getGroups().get(1);
                    String value;
                    Integer parsedX;
                    // The pattern makes both groups mandatory, so they are present for any match;
                    // digits too long for an int make parseInt throw NumberFormatException.
                    if (group != null && (value = group.getValue()) != null) {
                        parsedX = Integer.parseInt(value);
                    } else {
                        parsedX = null;
                    }

                    if (parsedX == null) {
                        Intrinsics.throwNpe();
                    }

                    x = parsedX;
                    group = gridMatch.getGroups().get(2);
                    Integer parsedY;
                    if (group != null && (value = group.getValue()) != null) {
                        parsedY = Integer.parseInt(value);
                    } else {
                        parsedY = null;
                    }

                    if (parsedY == null) {
                        Intrinsics.throwNpe();
                    }

                    y = parsedY;
                    // For a "4x3" header, remainingCells = 12, so twelve cell lines are expected
                    // before the level closes.
                    remainingCells = x * y;
                } else if (!Intrinsics.areEqual(line, "")) {
                    // a cell line is written as x/y/letter
                    kotlin.text.MatchResult matcher = wordPattern.find(line, 0);
                    // Any non-empty, non-comment line that is neither a header nor a cell line
                    // ends here and aborts the whole file with a NullPointerException.
                    if (matcher == null) {
                        Intrinsics.throwNpe();
                    }

                    wordCells.add(this.parseCell(matcher, cellIndex, word));
                    ++cellIndex;
                    --remainingCells;
                    if (remainingCells == 0 && !wordCells.isEmpty()) {
                        WordData wordData = new WordData((List) wordCells);
                        wordList.add(wordData);
                        wordCells = new ArrayList<>();
                        ++word;
                    }
                } else if (!wordCells.isEmpty()) {
                    // A blank line ends the current word; further blank lines do nothing because
                    // wordCells is then empty.
                    WordData wordData = new WordData((List) wordCells);
                    wordList.add(wordData);
                    wordCells = new ArrayList<>();
                    ++word;
                }

                // A level is emitted only after every expected cell arrives; words collected while
                // remainingCells > 0 keep waiting for the rest of the grid.
                if (!wordList.isEmpty() && remainingCells == 0) {
                    // Example: header 2x2, two cell lines, a blank line, then two more cell lines;
                    // the blank line closes word 1 while remainingCells is 2, and the fourth cell
                    // brings it to 0, closing word 2 and storing one level with both words.
                    ChartSize chartSize = new ChartSize(x, y);
                    Level level = new Level(chartSize, levelNumber, menuNumber, (List) wordList);
                    puzzles.add(level);
                    wordList = new ArrayList<>();
                    word = 1;
                    ++levelNumber;
                }
            }
        }

        return puzzles;
    }

    /**
     * Builds one cell from a wordPattern match: x and y from groups 1 and 2, the letter from group
     * 3 with its case kept, plus the running cell index, the owning word number and
     * CellStatus.None's value.
     */
    private final ItemData parseCell(kotlin.text.MatchResult matcher, int cellIndex, int word) {
        MatchGroup group = matcher.getGroups().get(1);
        String value;
        Integer parsedX;
        if (group != null && (value = group.getValue()) != null) {
            parsedX = Integer.parseInt(value);
        } else {
            parsedX = null;
        }

        if (parsedX == null) {
            Intrinsics.throwNpe();
        }

        int x = parsedX;
        group = matcher.getGroups().get(2);
        Integer parsedY;
        if (group != null && (value = group.getValue()) != null) {
            parsedY = Integer.parseInt(value);
        } else {
            parsedY = null;
        }

        if (parsedY == null) {
            Intrinsics.throwNpe();
        }

        int y = parsedY;
        group = matcher.getGroups().get(3);
        Character character;
        if (group != null && (value = group.getValue()) != null) {
            // Group 3 matches exactly one character, so singleOrNull yields that letter.
            character = StringsKt.singleOrNull(value);
        } else {
            character = null;
        }

        if (character == null) {
            Intrinsics.throwNpe();
        }

        char letter = character;
        ItemData itemData = new ItemData(x, y, cellIndex, word, CellStatus.None.getValue(), 0, letter);
        return itemData;
    }

    /**
     * Reads the whole stream through AES/CBC/PKCS5 using the fixed key and IV, and returns the
     * text decoded as UTF-8.
     */
    public final String decrypt(InputStream inputStream) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Intrinsics.checkParameterIsNotNull(inputStream, "stream");
        String transformation = "AES/CBC/PKCS5Padding";
        this.encryptCipher = Cipher.getInstance(transformation);
        Cipher cipher = this.encryptCipher;
        if (cipher != null) {
            SecretKeySpec key = new SecretKeySpec(this.keyBytes, "AES");
            IvParameterSpec iv = new IvParameterSpec(this.ivBytes);
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        }

        // Initialised for decryption with the same key and IV; the CipherInputStream below pulls
        // ciphertext through it and strips the PKCS5 padding at the end of the stream.
        this.decryptCipher = Cipher.getInstance(transformation);
        Cipher decryptor = this.decryptCipher;
        if (decryptor != null) {
            decryptor.init(Cipher.DECRYPT_MODE, new SecretKeySpec(this.keyBytes, "AES"), new IvParameterSpec(this.ivBytes));
        }

        ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
        InputStream cipherInput = new CipherInputStream(inputStream, this.decryptCipher);
        Throwable inputError = null;

        try {
            Throwable outputError = null;

            try {
                this.copy(cipherInput, decrypted);
            } catch (Throwable error) {
                outputError = error;
                throw error;
            } finally {
                kotlin.io.CloseableKt.closeFinally(decrypted, outputError);
            }
        } catch (Throwable error) {
            inputError = error;
            throw error;
        } finally {
            kotlin.io.CloseableKt.closeFinally(cipherInput, inputError);
        }

        // Reading the bytes after the stream was closed is valid because closing a
        // ByteArrayOutputStream keeps its contents.
        byte[] decryptedPayload = decrypted.toByteArray();
        Intrinsics.checkExpressionValueIsNotNull(decryptedPayload, "decryptedPayload");
        // Malformed UTF-8 sequences become replacement characters here rather than raising an
        // error.
        return new String(decryptedPayload, Charsets.UTF_8);
    }

    /**
     * Pumps input into output in 1024-byte chunks until read returns -1, then flushes and closes
     * both streams, so neither can be reused afterwards. An empty input writes nothing but still
     * closes both.
     */
    public final void copy(InputStream input, OutputStream output) throws IOException {
        Intrinsics.checkParameterIsNotNull(input, "input");
        Intrinsics.checkParameterIsNotNull(output, "output");
        byte[] buffer = new byte[1024];
        int n;
        if ((n = input.read(buffer)) != -1) {
            do {
                output.write(buffer, 0, n);
            } while (-1 != (n = input.read(buffer)));
        }

        output.flush();
        output.close();
        input.close();
    }

    /**
     * Returns the asset names directly inside assetFolder, in the order AssetManager lists them.
     */
    private final String[] listLevelFiles() throws IOException {
        String folder = assetFolder;
        return this.context.getAssets().list(folder);
    }

    /**
     * Builds one MenuItem per category file whose number is greater than afterNumber, each holding
     * every level parsed from that file. A null listing gives an empty list.
     */
    public final List<MenuItem> loadCategories(int afterNumber) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        ArrayList<MenuItem> categories = new ArrayList<>();
        String[] files = this.listLevelFiles();
        if (files != null) {
            // file names have the form "<number>.<name>"
            Collection<Pair> fileInfos = new ArrayList<>(files.length);
            for (String fileName : files) {
                // Example: "3.Animals" becomes the pair (3, "Animals"); a name with no dot throws
                // IndexOutOfBoundsException and a non-numeric prefix throws NumberFormatException,
                // aborting the whole load.
                fileInfos.add(new Pair<>(Integer.parseInt(StringsKt.split(fileName, new String[]{"."}, false, 0).get(0)), StringsKt.split(fileName, new String[]{"."}, false, 0).get(1)));
            }

            Collection<Pair> filtered = new ArrayList<>();
            for (Pair it : fileInfos) {
                // Strictly greater: with afterNumber 3, file 3 is skipped and file 4 is kept.
                if (((Number) it.getFirst()).intValue() > afterNumber) {
                    filtered.add(it);
                }
            }

            for (Pair it : filtered) {
                // The path is rebuilt from the parsed parts, e.g. menus/3.Animals, and the file
                // number is passed as menuNumber to readPuzzles and as the first MenuItem
                // argument.
                String path = assetFolder + "/" + ((Number) it.getFirst()).intValue() + "." + (String) it.getSecond();
                ArrayList<Level> levels = this.readPuzzles(path, ((Number) it.getFirst()).intValue());
                MenuItem category = new MenuItem(((Number) it.getFirst()).intValue(), (String) it.getSecond(), levels);
                categories.add(category);
            }
        }

        return categories;
    }

    /**
     * The Context is used only for its AssetManager, to list and open level files.
     */
    public LevelLoader(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // 16-byte AES key
        this.keyBytes = new byte[16];
        // Sixteen bytes, the AES block size, which CBC requires of the IV or cipher init fails.
        this.ivBytes = new byte[]{1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0};
    }
}
